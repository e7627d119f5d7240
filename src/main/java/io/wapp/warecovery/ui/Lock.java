/*
 * Checks the lock state and routes the result. It asks the registered LockProvider's checker
 * whether the app is unlocked and passes the outcome, wrapped in LockResult, through LiveData to a
 * LockResultObserver. navigateHome closes the screen: when opened from settings it only finishes,
 * and otherwise it opens Home, forwarding any "CopyContent" extra. Back presses are ignored, so
 * the back button cannot dismiss the lock.
 */
package io.wapp.warecovery.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import handlers.LockResultObserver;

import io.wapp.warecovery.R;

import lock.LockCallbacks;
import lock.LockCheckException;
import lock.LockInitializer;
import lock.LockProvider;
import lock.LockRegistry;
import lock.LockResult;

public class Lock extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // Built before LockRegistry.Holder.provider is read and not stored, so only its
        // construction matters here.
        new LockInitializer();
        LiveData lockResult = new MutableLiveData<>();
        LockProvider lockProvider = LockRegistry.Holder.provider;
        try {
            boolean isUnlocked = lockProvider.checker.isUnlocked();
            // Both the normal result and the LockCheckException failure are wrapped in LockResult,
            // so the observer receives exactly one value either way.
            lockResult.setValue(new LockResult<>(isUnlocked));
        } catch (LockCheckException e) {
            lockResult.setValue(new LockResult<>(e.isUnlocked()));
        }
        // Setting the value before observing is fine, because a LiveData observer added later
        // still receives the latest value once the activity is started.
        lockResult.observe(this, new LockResultObserver(this));
    }

    public final LockCallbacks.AuthenticationCallback authCallback = new LockCallbacks.AuthenticationCallback() {
    };

    public final LockCallbacks.UnlockCallback unlockCallback = new LockCallbacks.UnlockCallback() {
    };

    public static void navigateHome(Lock activity) {
        // Home is opened only when no "fromSettings" extra is present; in every case the lock
        // activity finishes afterwards.
        if(activity.getIntent().getStringExtra("fromSettings")==null) {
            final Intent apps_home = new Intent(activity, Home.class);
            if(activity.getIntent().getStringExtra("CopyContent")!=null)
                apps_home.putExtra("CopyContent",activity.getIntent().getStringExtra("CopyContent"));
            activity.startActivity(apps_home);
        }else if(activity.getIntent().getStringExtra("fromSettings")!=null){

        }
        activity.finish();
    }
    @Override
    public void onBackPressed() {

    }

}
