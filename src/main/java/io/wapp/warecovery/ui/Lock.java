package io.wapp.warecovery.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import handlers.LockResultObserver;

import androidx.appcompat.app.AppCompatActivity;

import io.wapp.warecovery.R;

import v2.f;

import w2.b_2;
import w2.c_2;
import w2.d_2;

/**
 * Runs one lock check and hands the outcome to LockResultObserver. The screen can be left only
 * through navigateHome.
 */
public class Lock extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        new y2.a_2();
        LiveData lockResult = new x2.a_2<>();
        b_2 lockProvider = w2.e_2.b.a;
        try {
            boolean isUnlocked = lockProvider.a.c();
            // Both the normal result and the d_2 failure are wrapped in c_2, so the observer
            // receives exactly one value either way.
            lockResult.i(new c_2<>(isUnlocked));
        } catch (d_2 e) {
            lockResult.i(new c_2<>(e.a()));
        }
        lockResult.d(this, new LockResultObserver(this));
    }

    public final f.g_2 authCallback = new f.g_2() {
    };

    public final f.h_2 unlockCallback = new f.h_2() {
    };

    /**
     * When the "fromSettings" extra is present, the screen only finishes. Otherwise it opens Home
     * and passes along any "CopyContent" extra.
     */
    public static void navigateHome(Lock activity) {
        if(activity.getIntent().getStringExtra("fromSettings")==null) {
            final Intent apps_home = new Intent(activity, Home.class);
            if(activity.getIntent().getStringExtra("CopyContent")!=null)
                apps_home.putExtra("CopyContent",activity.getIntent().getStringExtra("CopyContent"));
            activity.startActivity(apps_home);
        }else if(activity.getIntent().getStringExtra("fromSettings")!=null){

        }
        activity.finish();
    }
    /**
     * Back is ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
