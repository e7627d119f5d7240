/*
 * Shows recovered images, videos or audios in a grid, chosen by the "type" intent extra, which is
 * matched without regard to case. Each type builds a folder path under an app_name directory,
 * lists it with FileCopier.getFiles and a media kind, and wraps the result in a MediaAdapter. The
 * empty-state text appears when the adapter has no items. For non-premium users the screen also
 * shows a banner, requests an interstitial, and shows it on back press when one is ready.
 */
package io.wapp.warecovery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.MediaAdapter;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.banner.BannerOptions;

import helpers.VersionCheck;

import io.wapp.warecovery.R;

import java.io.File;

import utils.FileCopier;

public class MediaActivity
        extends AppCompatActivity
{

    /**
     * Assigned by whichever type branch matches, then read for the empty-state check.
     */
    public MediaAdapter adapter;

    @Override
    public void onBackPressed() {
    SharedPreferences sharedPreferences=getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor=sharedPreferences.edit();
    // A missing flag counts as false, and the back press goes ahead whether or not an ad is shown.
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
        setContentView(R.layout.activity_media);

     SharedPreferences sharedPreferences=getSharedPreferences ( getResources().getString(R.string.app_name) , Context.MODE_PRIVATE);
      SharedPreferences.Editor editor=sharedPreferences.edit();
        if(!sharedPreferences.getBoolean("isPremiumUnlocked",false))
        {
            Interstitial.request("722943");
            // The listener requests the placement again after each show or failed show.
            Interstitial.setInterstitialListener(new MediaActivityInterstitialListener());
        }
        SharedPreferences sharedPreferences1 = getSharedPreferences ( getResources ().getString ( R.string.app_name ) , Context.MODE_PRIVATE );
       SharedPreferences.Editor editor1=sharedPreferences1.edit();
        if(!sharedPreferences1.getBoolean("isPremiumUnlocked",false))
        {  FrameLayout container=findViewById(R.id.banner_container);
          Banner.show("722944",new BannerOptions().placeInContainer(container), this);
        }

      // The three type checks compare against different values, so at most one branch assigns
      // adapter.
      String type=getIntent().getStringExtra("type");
      AppCompatTextView noFiles=findViewById(R.id.noFiles);
     RecyclerView recyclerView=findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this));

        if (type != null
           && type.equalsIgnoreCase ( "images_display" )){
     if(getSupportActionBar() != null){
             getSupportActionBar().setTitle(R.string.deleted_images);
         }
            String appName=getResources().getString(R.string.app_name);
            String folderPath;
            // When VersionCheck.isScopedStorage() is true, files come from
            // <DCIM>/<app_name>/images, and otherwise from <external root>/<app_name>/images.
            // Videos follow the same pattern, while audios use MUSIC instead of DCIM.
            if(VersionCheck.isScopedStorage())
                folderPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+ File.separator+appName+"/images";
            else
                folderPath=Environment.getExternalStorageDirectory()+File.separator+appName+"/images";
            // The second argument of getFiles names the media kind: "image", "video" or "audio" in
            // the three branches.
            adapter=new MediaAdapter(this, FileCopier.getFiles(folderPath,"image"));

        }
        if (type != null
                && type.equalsIgnoreCase ( "videos_display" )){
            if(getSupportActionBar() != null){
                getSupportActionBar().setTitle(R.string.deleted_videos);
            }
            String appName=getResources().getString(R.string.app_name);
            String folderPath;
            if(VersionCheck.isScopedStorage())
                folderPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+File.separator+appName+"/videos";
            else
                folderPath=Environment.getExternalStorageDirectory()+ File.separator+appName+"/videos";
            adapter=new MediaAdapter(this, FileCopier.getFiles(folderPath,"video"));
        }
        if (type != null
                && type.equalsIgnoreCase ( "audios_display" )){
            if(getSupportActionBar() != null){
                getSupportActionBar().setTitle(R.string.deleted_audios);
            }
            String appName=getResources().getString(R.string.app_name);
            String folderPath;
            if(VersionCheck.isScopedStorage())
                folderPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)+ File.separator+appName+"/audios";
            else
                folderPath=Environment.getExternalStorageDirectory()+File.separator+appName+"/audios";
            adapter=new MediaAdapter(this, FileCopier.getFiles(folderPath,"audio"));
        }
        recyclerView.setAdapter(adapter);
        // The text is set to both VISIBLE and GONE explicitly, so its starting visibility in the
        // layout does not matter.
        if(adapter.getItemCount()==0){
            noFiles.setVisibility( View.VISIBLE);
        }
        else{
          noFiles.setVisibility( View.GONE);
        }

    }
}
