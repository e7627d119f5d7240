/*
 * Observes Lock's LockResult. A TRUE value leaves through Lock.navigateHome. Anything else,
 * including a null value, keeps the lock screen and binds its left button to a LeftButtonListener.
 */
package handlers;

import androidx.lifecycle.Observer;

import app.ui.handlers.LeftButtonListener;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Lock;

import lock.LockResult;

/**
 * Gets Lock's check result: unlocked leaves through Lock.navigateHome; locked keeps the screen
 * and answers its left button.
 */
public final class LockResultObserver implements Observer<LockResult> {

    public final Lock lock;

    public LockResultObserver(Lock lock) {
        this.lock = lock;
    }

    @Override
    public void onChanged(LockResult result) {
        // Boolean.TRUE.equals treats a null value as locked instead of throwing.
        if (Boolean.TRUE.equals(result.value)) {
            Lock.navigateHome(lock);
        } else {
            // Each locked result installs a fresh listener, replacing the previous one.
            lock.findViewById(R.id.left_button).setOnClickListener(new LeftButtonListener(lock));
        }
    }
}
