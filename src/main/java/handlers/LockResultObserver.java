package handlers;

import androidx.lifecycle.Observer;

import app.ui.handlers.LeftButtonListener;

import io.wapp.warecovery.R;
import io.wapp.warecovery.ui.Lock;

import w2.c_2;

/**
 * Gets Lock's check result: unlocked leaves through Lock.navigateHome; locked keeps the screen
 * and answers its left button.
 */
public final class LockResultObserver implements Observer<c_2> {

    public final Lock lock;

    public LockResultObserver(Lock lock) {
        this.lock = lock;
    }

    @Override
    public void onChanged(c_2 result) {
        if (Boolean.TRUE.equals(result.a)) {
            Lock.navigateHome(lock);
        } else {
            lock.findViewById(R.id.left_button).setOnClickListener(new LeftButtonListener(lock));
        }
    }
}
