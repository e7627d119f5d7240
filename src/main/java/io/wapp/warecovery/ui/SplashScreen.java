package io.wapp.warecovery.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fyber.fairbid.ads.Interstitial;

import io.wapp.warecovery.R;

import utils.PrefManager;

/**
 * Shows the splash layout, sets up ads for non-premium users, then after 2500 ms opens Intro on the
 * first launch and Home on later ones; closed before then, it opens neither.
 */
public class SplashScreen
        extends AppCompatActivity
{

    public PrefManager prefManager;
    public SharedPreferences prefs;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        this.prefs = getSharedPreferences(androidx.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
                Context.MODE_PRIVATE);
        this.prefManager = new PrefManager(this);

        SharedPreferences sharedPreferences=getSharedPreferences ( getResources().getString(R.string.app_name) , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // SDK setup and the first interstitial request happen only when "isPremiumUnlocked" is
        // false.
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false))
        {
            com.fyber.FairBid.configureForAppId("YOUR_FAIRBID_APP_ID").start(this);
            Interstitial.request("722943");
            Interstitial.setInterstitialListener(new SplashScreenInterstitialListener());
        }

        // After 2500 ms, Intro is started while "IsFirstTimeLaunch" is unset or true, else Home;
        // the splash finishes either way. Closing the splash first cancels it (onDestroy).
        this.handler = new Handler();
        this.handler.postDelayed ( new Runnable () {
            @Override
            public void run() {
                if (prefManager.pref.getBoolean("IsFirstTimeLaunch", true)) {
                    startActivity(new Intent(SplashScreen.this, Intro.class));
                    SplashScreen.this.finish();
                    return;
                }
                startActivity(new Intent ( SplashScreen.this, Home.class ));
                SplashScreen.this.finish();
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
