/*
 * Hosts a SettingsFragment in the setting_holder container. For users without the
 * "isPremiumUnlocked" flag, it requests an interstitial in onCreate and shows it on back press
 * once one has loaded. Unlike the list screens, it places no banner.
 */
package io.wapp.warecovery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fyber.fairbid.ads.Interstitial;

import io.wapp.warecovery.R;

import fragments.SettingsFragment;

public class Setting
        extends AppCompatActivity
{
    @Override
    public void onBackPressed() {
        SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // The flag defaults to false, so ads run until the key is stored as true, and the back
        // press goes ahead whether or not an ad is shown.
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false)){
            if(Interstitial.isAvailable("722943")){
                Interstitial.show("722943",this);
            }
        }
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(supportFragmentManager);
        // replace removes any fragment already in the holder before adding the new one, so the
        // holder contains one SettingsFragment after commit.
        transaction.replace(R.id.setting_holder, new SettingsFragment());
        transaction.commit();

        SharedPreferences sharedPreferences=getSharedPreferences ( getResources().getString(R.string.app_name) , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false))
        {
            Interstitial.request("722943");
            // The listener requests the placement again after each show or failed show.
            Interstitial.setInterstitialListener(new SettingInterstitialListener());
        }
    }
}
