/*
 * Click listener for the Lock screen's left button; a click only shows a long toast on the Lock
 * activity.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import io.wapp.warecovery.ui.Lock;

// Listener for the left button on the Lock screen
public final class LeftButtonListener implements View.OnClickListener {
    public final Lock lock;

    public LeftButtonListener(Lock lock) {
        this.lock = lock;
    }

    @Override
    public final void onClick(View v) {
        Toast.makeText(lock, "Left button pressed", Toast.LENGTH_LONG).show();
    }
}
