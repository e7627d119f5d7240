/*
 * Shows the deleted messages of one user, passed in as a NotificationEntity under the "user"
 * extra. That entity's id drives MessageLoadTask and is kept in userId, so refresh() reloads the
 * same conversation whenever the "com.example.demo.UpdateRV" broadcast reaches the registered
 * RefreshReceiver. The receiver is unregistered in onDestroy. For non-premium users, onCreate
 * shows a banner and requests an interstitial, and a back press shows it if one has loaded.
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

import handlers.MessageLoadTask;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.banner.BannerOptions;

import io.wapp.warecovery.R;

import entities.NotificationEntity;

import utils.RefreshReceiver;
import utils.Refreshable;

public class Message
        extends AppCompatActivity
        implements Refreshable
{
    public String title;
    /**
     * Kept from the intent so that refresh() can reload the same user without reading the extra
     * again.
     */
    public int userId;
    public RecyclerView recyclerView;
    public AppCompatTextView noFiles;

    public RefreshReceiver receiver;

    @Override
    public void onBackPressed() {
        SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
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
        setContentView(R.layout.activity_msg);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.deleted_messages);
        }

        // Requires the "user" extra to hold a NotificationEntity; its id and name are copied out
        // immediately.
        NotificationEntity serializableExtra = (NotificationEntity) getIntent().getSerializableExtra("user");
        this.userId = serializableExtra.id;
        this.title = serializableExtra.name;
        this.recyclerView = findViewById(R.id.msg_rv);
        this.noFiles = findViewById(R.id.noFiles);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        // The first load starts before the receiver is registered, so later broadcasts only add
        // reloads on top of this one.
        new MessageLoadTask(this, serializableExtra.id).execute();

        this.receiver = new RefreshReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.demo.UpdateRV");
        registerReceiver(this.receiver, intentFilter);

        SharedPreferences sharedPreferences=getSharedPreferences ( getResources().getString(R.string.app_name) , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false))
        {
            Interstitial.request("722943");
            // The listener requests the placement again after each show or failed show.
            Interstitial.setInterstitialListener(new MessageInterstitialListener());
        }
        SharedPreferences sharedPreferences1 = getSharedPreferences ( getResources ().getString ( R.string.app_name ) , Context.MODE_PRIVATE );
        SharedPreferences.Editor editor1=sharedPreferences1.edit();
        if(!sharedPreferences1.getBoolean("isPremiumUnlocked",false))
        {
            FrameLayout container=findViewById(R.id.banner_container);
            Banner.show("722944",new BannerOptions().placeInContainer(container), this);
        }
    }


    @Override
    public void refresh() {
        // Reuses the stored userId, so every refresh targets the conversation this screen was
        // opened for.
        new MessageLoadTask(this, this.userId).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerReceiver in onCreate so that no receiver stays registered after the
        // activity is destroyed.
        unregisterReceiver(this.receiver);
    }
}
