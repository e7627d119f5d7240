/*
 * Lists users loaded by UserLoadTask in a RecyclerView. The activity hands itself, as a
 * Refreshable, to a RefreshReceiver registered for the "com.example.demo.UpdateRV" action, and
 * refresh() reruns the same load. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired. Ads depend on the "isPremiumUnlocked" flag in the
 * preferences file named after app_name. While the flag is false, onCreate requests an
 * interstitial and shows a banner, and a back press shows the interstitial if one has loaded.
 */
package io.wapp.warecovery.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.UserLoadTask;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.banner.BannerOptions;

import io.wapp.warecovery.R;

import utils.RefreshReceiver;
import utils.Refreshable;

public class Chat
        extends AppCompatActivity
        implements Refreshable
{
    public RefreshReceiver receiver;
    public RecyclerView recyclerView;
    public AppCompatTextView noFiles;
    public Chat activity;

    @Override
    public void onBackPressed() {
        // The flag is read with a default of false, so a missing key counts as not premium and ads
        // run.
        SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false)){
            // The ad is shown only when isAvailable reports one is ready, and super.onBackPressed
            // runs either way, so the back press is never held up waiting for an ad.
            if(Interstitial.isAvailable("722943")){
                Interstitial.show("722943",this);
            }
        }
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_layout);
        this.activity = this;
        this.recyclerView = findViewById(R.id.user_rv);
        this.noFiles = findViewById(R.id.noFiles);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        // A fresh UserLoadTask is built for each load, here and in refresh(), rather than reusing
        // one instance.
        new UserLoadTask(this).execute();
        this.receiver = new RefreshReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.demo.UpdateRV");
        registerReceiver(this.receiver, intentFilter);
        SharedPreferences sharedPreferences=getSharedPreferences ( getResources().getString(R.string.app_name) , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false))
        {    Interstitial.request("722943");
            // The listener requests the placement again after each show or failed show, so a later
            // back press can find an ad ready.
            Interstitial.setInterstitialListener(new ChatInterstitialListener());
        }
        SharedPreferences sharedPreferences1 = getSharedPreferences ( getResources ().getString ( R.string.app_name ) , Context.MODE_PRIVATE );
        SharedPreferences.Editor editor1=sharedPreferences1.edit();
        // This is the same preferences file and key as above, read again to decide on the banner;
        // nothing between the two reads writes the flag, so both checks agree.
        if(!sharedPreferences1.getBoolean("isPremiumUnlocked",false))
        {
            FrameLayout container=findViewById(R.id.banner_container);
            Banner.show("722944",new BannerOptions().placeInContainer(container), this);
        }
    }


    @Override
    public void refresh() {
        new UserLoadTask(this).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerReceiver in onCreate; without it the receiver would stay registered
        // against a destroyed activity.
        unregisterReceiver(this.receiver);
    }
}
