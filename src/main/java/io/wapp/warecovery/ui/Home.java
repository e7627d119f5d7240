/*
 * Main screen activity that runs the app's startup and routes the user to the chat and media
 * screens. On creation it sets up GDPR consent for a fixed set of ad and analytics networks and
 * applies or requests consent. When online it queues one network request, and unless the premium
 * flag is set it shows banner and interstitial ads. It then takes the user through storage
 * permission, a document-tree grant on scoped-storage devices, and notification-listener access.
 * The static prefs holds the chosen tree URI and the notify_consent flag, and onActivityResult and
 * verifySafPermission read it, so onCreate must assign it first. The upgrade menu item calls
 * connectGooglePlayBilling2, whose setup callback runs getProducts.
 */
package io.wapp.warecovery.ui;

import ads.GdprNetworks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import billing.BillingClient;
import billing.BillingClientStateListener;
import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.PurchasesReceiver;
import billing.SkuDetailsCallable;
import billing.SkuParams;
import billing.TimeoutRunnable;

import callbacks.PurchasesListener;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.user.UserInfo;
import com.google.android.gms.internal.play_billing.zza;
import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.michaelflisar.gdprdialog.GDPRSetup;

import consent.ConfirmConsentListener;
import consent.ConsentCheckTask;
import consent.ConsentEvent;
import consent.PrivacyPolicyListener;

import enums.EnumInts;

import feedback.FeedbackCallbacks;

import gdpr.ConsentChecks;
import gdpr.ConsentDialogFragment;
import gdpr.ConsentState;
import gdpr.GdprManager;

import app.ui.handlers.CloseDialogListener;
import app.ui.handlers.HomeActionListener;
import app.ui.handlers.NotificationSettingsListener;
import app.ui.handlers.OkayDialogListener;
import app.ui.handlers.PaymentVerifyListener;
import app.ui.handlers.SkuDetailsListener;
import app.ui.handlers.VisibilityToggleListener;

import helpers.StartupTask;
import helpers.VersionCheck;

import io.wapp.warecovery.R;
import io.wapp.warecovery.util.MediaObService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rating.RatingDialog;

import requests.Request;
import requests.RequestQueue;

import requesttools.StringRequest;
import requesttools.Volley;

/**
 * Serves as the GdprManager.ConsentCallback, and onCreate hands this instance to ConsentCheckTask.
 * Consent events and changes then arrive through onConsentEvent and onConsentChanged.
 */
public class Home extends AppCompatActivity implements GdprManager.ConsentCallback {


    /**
     * Read and write external storage. hasAllPermissions needs every entry granted before the
     * media folders are made or the tree picker opens.
     */
    public String[] storagePermissions;
    /**
     * Compared against the requestCode in onRequestPermissionsResult. Results under any other code
     * are ignored there.
     */
    public int storagePermissionRequestCode;
    public CardView chatsButton, imagesButton, videosButton, audiosButton;
    /**
     * Set to this in onCreate. The video and audio click handlers start activities through it, so
     * it must be assigned before those taps.
     */
    public Home homeInstance;
    /**
     * Request code for the document-tree picker launched from onCreate. onActivityResult acts only
     * on results that carry it.
     */
    public int safRequestCode;
    /**
     * Persisted tree URI, reloaded from the prefs key main_uri. With nothing stored it is parsed
     * from the empty default, so it is an empty Uri rather than null.
     */
    public Uri treeUri;
    /**
     * Starting folder suggested to the tree picker. It is built from strings alone as a document
     * URI on the primary external volume, so it needs no context.
     */
    public Uri initialUri;
    /**
     * Percent-decoded form of treeUri, saved under main_uri_string.
     */
    public String treeUriString;
    /**
     * Static, so every Home instance shares it, and each onCreate assigns it again.
     */
    public static SharedPreferences prefs;

    /**
     * Built once in onCreate and reused whenever onConsentEvent needs to show the dialog.
     */
    public GDPRSetup gdprSetup;
    /**
     * Created in onCreate. connectGooglePlayBilling2 and getProducts dereference it, so neither
     * may run before onCreate.
     */
    public BillingClient billingClient;

    /**
     * Sets plain defaults at construction, before the activity has a context.
     */
    public Home() {
        storagePermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        storagePermissionRequestCode = 1;
        safRequestCode = 6969;
        initialUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:Android/media/com.whatsapp/WhatsApp/Media");
    }

    /**
     * Shows the consent dialog at the location the event carries, using the stored gdprSetup. The
     * fragment tag check means repeated events never stack a second dialog on top of one already
     * added.
     */
    @Override
    public final void onConsentEvent(ConsentEvent event) {
        GdprManager gdprManager = GdprManager.getInstance();
        GDPRSetup setup = this.gdprSetup;
        int dialogLocation = event.dialogLocation;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(ConsentDialogFragment.class.getName()) == null) {
            try {
                // After the state is saved, committing a fragment throws IllegalStateException, so
                // in that case the dialog is skipped rather than shown.
                if (!fragmentManager.isStateSaved()) {
                    gdprManager.showConsentDialog(fragmentManager, setup, dialogLocation);
                }
            } catch (NoSuchMethodError unused) {
                // If isStateSaved cannot be linked at runtime, the dialog is tried anyway. An
                // IllegalStateException from showing it is dropped, which leaves no dialog.
                try {
                    gdprManager.showConsentDialog(fragmentManager, setup, dialogLocation);
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    /**
     * Reduces a consent state to one flag for the ad SDK through UserInfo.setGdprConsent. States
     * whose ordinal is outside 2–4 return early, so the SDK keeps whatever consent it already
     * held.
     */
    @Override
    public final void onConsentChanged(ConsentState consent, boolean causedByDialog) {
        boolean hasConsent;
        if (causedByDialog) {
            switch (EnumInts.ordinal(consent.type)) {
                // From the dialog, ordinal 2 counts as consent only when the type is PERSONAL.
                // Ordinals 3 and 4 count when it is PERSONAL or AUTOMATIC_PERSONAL.
                case 2:
                    hasConsent = consent.type == ConsentState.PERSONAL;
                    break;
                case 3:
                case 4:
                    hasConsent = consent.type == ConsentState.PERSONAL
                            || consent.type == ConsentState.AUTOMATIC_PERSONAL;
                    break;
                default:
                    return;
            }
        } else {
            switch (EnumInts.ordinal(consent.type)) {
                // Outside the dialog, ordinals 2–4 all use the PERSONAL-or-AUTOMATIC_PERSONAL rule.
                case 2:
                case 3:
                case 4:
                    hasConsent = consent.type == ConsentState.PERSONAL
                            || consent.type == ConsentState.AUTOMATIC_PERSONAL;
                    break;
                default:
                    return;
            }
        }
        UserInfo.setGdprConsent(hasConsent, this);
    }

    /**
     * Acts only on the tree picker's result when it is RESULT_OK with a non-null URI. Any other
     * outcome leaves treeUri and both prefs keys unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == safRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Log.e("WARecovery", "onActivityResult: data " + data);
                    Uri uri = data.getData();
                    if (uri != null) {
                        Log.e("WARecovery", "onActivityResult: treeUri " + uri);
                        treeUri = uri;
                        // verifySafPermission later matches this raw string against the persisted
                        // grants.
                        prefs.edit().putString("main_uri", treeUri.toString()).apply();
                        // Uri.decode turns percent escapes back into characters. For example, %3A
                        // becomes a colon and %2F a slash.
                        treeUriString = Uri.decode(uri.toString());
                        Log.e("WARecovery", "onActivityResult: decoded uri String " + treeUriString);
                        prefs.edit().putString("main_uri_string", treeUriString).apply();
                        final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        // The persistable grant keeps access across restarts. Without it the tree
                        // would not appear in getPersistedUriPermissions, and verifySafPermission
                        // would report false on the next launch.
                        getContentResolver().takePersistableUriPermission(uri, takeFlags);
                        // Once the tree is granted, the notification consent dialog follows,
                        // unless consent is already stored or listener access is already on.
                        boolean consent = prefs.getBoolean("notify_consent", false);
                        if (!consent) {
                            if (!isNotificationAccessGranted()) {
                                showNotificationConsentDialog();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Startup runs in a fixed order, and later steps depend on earlier ones. prefs must be set
     * before the treeUri load, and the GDPR manager's context and prefs before the consent check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_home_layout);

        // Starts MediaObService on every creation of this activity.
        startService(new Intent(this, MediaObService.class));
        homeInstance = this;
        // Must run before any read of prefs below. onActivityResult and verifySafPermission also
        // depend on it.
        prefs = getSharedPreferences("myprefs", MODE_PRIVATE);

        /**
         * Setting up the GDPR
         * */
        GdprManager gdprManager = GdprManager.getInstance();
        // The manager is a singleton. Setting its context and prefs here is what lets the
        // initialisation check further down pass.
        gdprManager.context = getApplicationContext();
        gdprManager.prefs = getSharedPreferences(getString(R.string.gdpr_preference_file), MODE_PRIVATE);

        // Each network gets a display name, a policy URL, a data-type string resource and a flag.
        // The flag is true for the ad-type entries and false for the cloud, crash, analytics,
        // notification and authorization entries. Only four of them are kept in GdprNetworks
        // fields.
        GDPRNetwork adMobNetwork = new GDPRNetwork(this, "AdMob", "https://policies.google.com/privacy", R.string.gdpr_type_ads, true);
        // Partner details are set on fields here, while the other entries with partners use
        // withPartnersLink.
        adMobNetwork.hasPartners = true;
        adMobNetwork.partnersLink = "https://support.google.com/admob/answer/9012903";
        GdprNetworks.adMobNetwork = adMobNetwork;
        new GDPRNetwork(this, "AerServ", "https://www.aerserv.com/privacy-policy", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "InMobi", "https://www.inmobi.com/privacy-policy-for-eea", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "MoPub", "https://www.mopub.com/legal/privacy", R.string.gdpr_type_ads, true)
                .withPartnersLink("https://www.mopub.com/legal/partners/");
        new GDPRNetwork(this, "Vungle", "https://vungle.com/privacy", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "AdColony", "https://www.adcolony.com/privacy-policy", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Unity", "https://unity3d.com/legal/privacy-policy", R.string.gdpr_type_ads, true);
        GdprNetworks.appLovinNetwork = new GDPRNetwork(this, "AppLovin", "https://www.applovin.com/privacy", R.string.gdpr_type_ads, true);
        GdprNetworks.facebookNetwork = new GDPRNetwork(this, "Facebook", "https://www.facebook.com/privacy/explanation", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "AppNext", "https://www.appnext.com/policy.html#", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "MobVista", "https://www.mobvista.com/en/privacy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Flurry Ads", "https://policies.oath.com/us/en/oath/privacy/index.html", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Glispa", "https://www.glispa.com/privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Tapjoy", "https://dev.tapjoy.com/faq/tapjoy-privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "AppBrain", "https://www.appbrain.com/info/help/privacy/index.html", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "StartApp", "https://www.startapp.com/policy/privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "ironSource", "https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Appodeal", "https://www.appodeal.com/privacy-policy", R.string.gdpr_type_ads, true)
                .withPartnersLink("https://www.appodeal.com/home/partners-privacy-policies/");
        new GDPRNetwork(this, "Mobfox", "https://www.mobfox.com/privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Mintegral", "https://www.mintegral.com/en/privacy", R.string.gdpr_type_ads, true);
        GdprNetworks.fyberNetwork = new GDPRNetwork(this, "Fyber", "https://www.fyber.com/privacy-policy/", R.string.gdpr_type_ads, true);
        new GDPRNetwork(this, "Tapdaq", "https://www.tapdaq.com/privacy-policy", R.string.gdpr_type_ads, true);

        // A service that handles several data types is listed once per type, each entry with its
        // own type resource.
        new GDPRNetwork(this, "Firebase", "https://firebase.google.com/support/privacy", R.string.gdpr_type_cloud_database, false);
        new GDPRNetwork(this, "Firebase", "https://firebase.google.com/support/privacy", R.string.gdpr_type_crash, false);
        new GDPRNetwork(this, "Firebase", "https://firebase.google.com/support/privacy", R.string.gdpr_type_analytics, false);
        new GDPRNetwork(this, "Firebase", "https://firebase.google.com/support/privacy", R.string.gdpr_type_notifications, false);
        new GDPRNetwork(this, "Flurry", "https://policies.oath.com/us/en/oath/privacy/index.html", R.string.gdpr_type_analytics, false);
        new GDPRNetwork(this, "Flurry", "https://policies.oath.com/us/en/oath/privacy/index.html", R.string.gdpr_type_crash, false);
        new GDPRNetwork(this, "Fabric", "https://fabric.io/terms", R.string.gdpr_type_crash, false);
        new GDPRNetwork(this, "Fabric", "https://fabric.io/terms", R.string.gdpr_type_analytics, false);
        new GDPRNetwork(this, "Localytics", "https://www.localytics.com/privacy-policy/", R.string.gdpr_type_analytics, false);
        new GDPRNetwork(this, "Localytics", "https://www.localytics.com/privacy-policy/", R.string.gdpr_type_notifications, false);
        new GDPRNetwork(this, "Adobe", "https://www.adobe.com/privacy/policy.html", R.string.gdpr_type_authorization, false);
        new GDPRNetwork(this, "OneSignal", "https://onesignal.com/privacy_policy", R.string.gdpr_type_notifications, false);


        // Only these four stored networks go into the setup that the consent dialog and
        // ConsentCheckTask receive.
        GDPRSetup setup = new GDPRSetup(GdprNetworks.fyberNetwork, GdprNetworks.adMobNetwork, GdprNetworks.appLovinNetwork, GdprNetworks.facebookNetwork);


        setup.policyLink = "https://privacy.example/policy";
        // With non-personalised ads disallowed, a stored state of ordinal 1 still triggers a check
        // below, unless allowNoConsent is set.
        setup.allowNonPersonalisedAds = false;
        // When these checks or moreLocationChecks are non-empty, consent is resolved through
        // ConsentCheckTask instead of showing the dialog at once.
        setup.locationChecks = ConsentChecks.DEFAULT;
        setup.forceSelection = true;
        setup.f_3 = false;

        gdprSetup = setup;

        /**
         * Requesting consent
         */
        GDPRSetup currentSetup = gdprSetup;
        GdprManager consentManager = GdprManager.getInstance();
        // Guards against using the manager before its prefs are set. The assignment at the top of
        // onCreate satisfies it.
        if (consentManager.prefs == null) {
            throw new RuntimeException("You have not initialised GDPR. Plase call 'GDPR.getInstance().init(context)' once from anywhere, preferable from your application.");
        }
        // The consent state is rebuilt from storage only once per manager. Each stored int indexes
        // the array returned by EnumInts.values. A missing key reads as 0, and the date as 0L.
        if (consentManager.consentState == null) {
            int consentIndex = consentManager.prefs.getInt(consentManager.context.getString(R.string.gdpr_preference), 0);
            int locationIndex = consentManager.prefs.getInt(consentManager.context.getString(R.string.gdpr_preference_is_in_eea_or_unknown), 0);
            long date = consentManager.prefs.getLong(consentManager.context.getString(R.string.gdpr_preference_date), 0L);
            int appVersion = consentManager.prefs.getInt(consentManager.context.getString(R.string.gdpr_preference_app_version), 0);
            consentManager.consentState = new ConsentState(
                    EnumInts.values(5)[consentIndex],
                    EnumInts.values(3)[locationIndex],
                    date,
                    appVersion);
        }
        final ConsentState consentState = consentManager.consentState;
        boolean checkNeeded = false;
        // Ordinal 0 always needs a check. Ordinal 1 needs one only when the setup allows neither
        // non-personalised ads nor no consent. Any other ordinal applies the stored consent through
        // onConsentChanged with causedByDialog false.
        switch (EnumInts.ordinal(consentState.type)) {
            case 0:
                checkNeeded = true;
                break;
            case 1:
                checkNeeded = !currentSetup.allowNonPersonalisedAds && !currentSetup.allowNoConsent;
                break;
        }
        if (checkNeeded) {
            // With location checks in the setup, ConsentCheckTask resolves consent asynchronously.
            // Otherwise the dialog is shown at once at location 1.
            if (currentSetup.locationChecks.length > 0 || currentSetup.moreLocationChecks.size() > 0) {
                // The task is kept on the manager and started right away with this activity and
                // the setup.
                consentManager.consentTask = new ConsentCheckTask<>(this, currentSetup);
                consentManager.consentTask.execute();
            } else {
                GdprManager dialogManager = GdprManager.getInstance();
                GDPRSetup dialogSetup = this.gdprSetup;
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Uses the same duplicate and saved-state guards as onConsentEvent, with the
                // dialog location fixed at 1.
                if (fragmentManager.findFragmentByTag(ConsentDialogFragment.class.getName()) == null) {
                    try {
                        if (!fragmentManager.isStateSaved()) {
                            dialogManager.showConsentDialog(fragmentManager, dialogSetup, 1);
                        }
                    } catch (NoSuchMethodError unused) {
                        try {
                            dialogManager.showConsentDialog(fragmentManager, dialogSetup, 1);
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
            }

        } else {
            // Stored consent is applied directly, and no UI is shown.
            this.onConsentChanged(consentState, false);
        }


        // A request is queued only when an active, connected network exists. PaymentVerifyListener
        // receives the response.
        if (hasInternetConnection()) {
            /**
             * VolleyLibrary
             * */
            RequestQueue queue = Volley.newRequestQueue(this);
            Uri.Builder buildUpon = Uri.parse("http://ip-api.com/json").buildUpon();
            // No query parameters are added, so buildUpon followed by build just returns the
            // parsed URL.
            String urlToRequest = buildUpon.build().toString();
            Request stringRequest = new StringRequest(urlToRequest, new PaymentVerifyListener(this));

            // adds the request to the queue
            stringRequest.requestQueue = queue;
            // The add runs under a lock on currentRequests, which keeps it atomic with respect to
            // any other code that synchronizes on that set.
            synchronized (queue.currentRequests) {
                queue.currentRequests.add(stringRequest);
            }
            stringRequest.sequence = queue.sequenceGenerator.incrementAndGet();
            stringRequest.addMarker("add-to-queue");
            queue.sendRequestEvent(stringRequest, 0);
            // A request not marked for caching bypasses the cache queue and goes straight to the
            // network queue.
            if (!stringRequest.shouldCache) {
                queue.networkQueue.add(stringRequest);
            } else {
                queue.cacheQueue.add(stringRequest);
            }
        }

        // Premium is read from a second preferences file named after the app, separate from prefs.
        // A missing key counts as not premium.
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);

        // Ads are set up only for non-premium users. The interstitial is requested now so that one
        // may already be loaded when a card is tapped.
        if (!premiumUnlocked) {
            // setting banner ad
            final FrameLayout frameLayout = findViewById(R.id.banner_container);
            BannerOptions bannerOptions = new BannerOptions()
                    .placeInContainer(frameLayout);
            // Request an ad for the chosen placement Id.
            Banner.show("YOUR_BANNER_PLACEMENT_ID", bannerOptions, this);


            // setting interstitial ad
            Interstitial.request("YOUR_INTERSTITIAL_PLACEMENT_ID");
            // After each shown or failed interstitial, the listener requests the same placement
            // again.
            final InterstitialListener interstitialCallback = new InterstitialCallback();
            Interstitial.setInterstitialListener(interstitialCallback);
        }

        // With no stored tree, treeUri is an empty Uri, so the toString calls in the logging below
        // still work.
        treeUri = Uri.parse(prefs.getString("main_uri", ""));
        treeUriString = prefs.getString("main_uri_string", "");
        Log.e("WARecovery", "onCreate: mainuri: " + treeUri.toString());
        Log.e("WARecovery", "onCreate: mainuri s: " + treeUriString);
        // Without storage permission, a non-cancelable dialog explains why, and HomeActionListener
        // handles its button. With permission on a scoped-storage device and no persisted grant
        // for treeUri, the tree picker opens at initialUri instead.
        if (!hasAllPermissions(this, storagePermissions)) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background lets only the custom layout show. Because the
            // dialog is non-cancelable, the user must use the grant button.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.permissions_layout_view);

            TextView permissionName;
            TextView permissionDetail;
            ImageView permissionIcon;
            CardView grantPermissionBtn;

            permissionName = dialog.findViewById(R.id.permission_name);
            permissionDetail = dialog.findViewById(R.id.permission_detail);
            permissionIcon = dialog.findViewById(R.id.permission_icon);
            grantPermissionBtn = dialog.findViewById(R.id.permissions_btn);

            permissionName.setText("Storage Permission");
            permissionDetail.setText("Storage Permission is needed.\nPlease Allow.");
            permissionIcon.setBackgroundResource(R.drawable.ic_baseline_folder_gray);


            grantPermissionBtn.setOnClickListener(new HomeActionListener(this, dialog, 2));

            dialog.show();
        } else {

            if (VersionCheck.isScopedStorage() && !verifySafPermission()) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);


                // The picked tree comes back through onActivityResult under safRequestCode.
                startActivityForResult(intent, safRequestCode);
            }
        }
        // Folders are made only once both permissions are granted. onRequestPermissionsResult
        // repeats this after a later grant.
        if (hasAllPermissions(this, storagePermissions)) {
            createMediaFolders();
        }

        // If no consent is stored and storage is granted, the consent dialog opens when listener
        // access is off.
        boolean consent = prefs.getBoolean("notify_consent", false);
        if (!consent) {
            if (hasAllPermissions(this, storagePermissions)) {
                if (!isNotificationAccessGranted()) {

                    showNotificationConsentDialog();

                }
            }
        }

        // Dialog.show does not block, so this reads the same value as the check above. As a
        // result, at most one of the two notification dialogs opens per onCreate.
        consent = prefs.getBoolean("notify_consent", false);
        if (consent) {
            if (hasAllPermissions(this, storagePermissions)) {
                if (!isNotificationAccessGranted()) {

                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.permissions_layout_notification);

                    TextView permissionName;
                    TextView permissionDetail;
                    ImageView permissionIcon;
                    CardView grantPermissionBtn;

                    permissionName = dialog.findViewById(R.id.permission_name);
                    permissionDetail = dialog.findViewById(R.id.permission_detail);
                    permissionIcon = dialog.findViewById(R.id.permission_icon);
                    grantPermissionBtn = dialog.findViewById(R.id.permissions_btn);

                    permissionName.setText("Notification Permission");
                    permissionDetail.setText("Notification Permission is needed.\nPlease Allow.");
                    permissionIcon.setBackgroundResource(R.drawable.ic_baseline_notifications_gray);


                    // NotificationSettingsListener gets this activity and the dialog, so it can
                    // act on both when the button is tapped.
                    grantPermissionBtn.setOnClickListener(new NotificationSettingsListener(this, dialog));

                    dialog.show();
                }
            }
        }


        // The listener passed to the client built next, so purchase updates reach this activity.
        PurchasesListener purchasesListener = new PurchasesListener(this, 19);

        // The client is only created here. Connecting starts later, from the upgrade menu item.
        billingClient = new BillingClient(true, this, purchasesListener);


        // StartupTask runs on the shared AsyncTask thread pool, so it can run alongside other
        // tasks instead of waiting behind them.
        new StartupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // The threshold of 5.0 and session of 3 are handed to RatingDialog, which uses them when
        // show is called.
        final RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(Home.this);
        ratingBuilder.threshold = 5.0f;
        ratingBuilder.session = 3;
        ratingBuilder.title = "How was your experience with us?";
        ratingBuilder.notNowText = "Not Now";
        ratingBuilder.neverText = "Never";
        ratingBuilder.feedbackTitle = "Submit Feedback";
        ratingBuilder.feedbackHint = "Tell us where we can improve";
        ratingBuilder.submitText = "Submit";
        ratingBuilder.cancelText = "Cancel";

        //color arguments
        ratingBuilder.primaryColor = R.color.colorPrimary;
        ratingBuilder.primaryDarkColor = R.color.colorPrimaryDark;
        ratingBuilder.textColor = R.color.text_black;
        ratingBuilder.starColor = R.color.yellow;
        ratingBuilder.ratingCallback = FeedbackCallbacks.DEFAULT;

        final RatingDialog ratingDialog = new RatingDialog(Home.this, ratingBuilder);
        ratingDialog.show();


        chatsButton = findViewById(R.id.btn_chats);
        imagesButton = findViewById(R.id.btn_images);
        videosButton = findViewById(R.id.btn_videos);
        audiosButton = findViewById(R.id.btn_audios);

        // All four cards follow the same pattern. Each re-reads the premium flag at tap time and
        // shows an interstitial only if one is loaded. The target screen then opens whether or not
        // an ad appeared.
        chatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
                if (!premiumUnlocked) {
                    // show interstitial ad now
                    if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
                        Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", Home.this);
                    }
                }

                Intent intent = new Intent(Home.this, Chat.class);
                startActivity(intent);
            }
        });

        imagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
                if (!premiumUnlocked) {
                    if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
                        Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", Home.this);
                    }
                }
                // MediaActivity serves all three media cards, and the type extra tells it which
                // one was chosen.
                Intent intent = new Intent(Home.this, MediaActivity.class);
                intent.putExtra("type", "images_display");
                startActivity(intent);
            }
        });

        videosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
                if (!premiumUnlocked) {
                    if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
                        Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", Home.this);
                    }
                }


                Intent intent = new Intent(Home.this, MediaActivity.class);
                intent.putExtra("type", "videos_display");
                homeInstance.startActivity(intent);
            }
        });

        audiosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
                if (!premiumUnlocked) {
                    if (Interstitial.isAvailable("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
                        Interstitial.show("YOUR_INTERSTITIAL_PLACEMENT_ID", Home.this);
                    }
                }


                Intent intent = new Intent(homeInstance, MediaActivity.class);
                intent.putExtra("type", "audios_display");
                homeInstance.startActivity(intent);
            }
        });

    }


    /**
     * Chooses menu or menu2 from the premium flag at the moment the menu is built. Returning true
     * makes the menu display.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {


            Context context = getApplicationContext();

            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
            if (!premiumUnlocked) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.menu, menu);
            }else {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.menu2, menu);
            }


        return true;
    }


    /**
     * Settings opens Setting. Upgrade either confirms premium, starts billing, or reports that
     * there is no connection. The third item launches an installed app or its store page. Every
     * path then falls through to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.option_settings) {
            Intent intent = new Intent(this, Setting.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_upgrade) {

            // Checking for internet
            if (hasInternetConnection()) {
                Log.e("WARecovery", " Got Internet ");

                Context context = getApplicationContext();
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                boolean premiumUnlocked = sharedPreferences.getBoolean("isPremiumUnlocked", false);
                if (premiumUnlocked) {
                    Log.e("WARecovery", " Already Premium");
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.premium_done);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    CardView okayBtn = dialog.findViewById(R.id.okay_button);
                    okayBtn.setOnClickListener(new OkayDialogListener(dialog, 0));
                    dialog.show();
                } else {
                    // Billing connects only when the device is online and premium is not yet
                    // unlocked.
                    connectGooglePlayBilling2();
                    Log.e("WARecovery", "Not Premium, Connecting to Google Play Billing ");
                }

            } else {
                Log.e("WARecovery", " No Internet ");
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.no_internet_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                CardView okBtn = dialog.findViewById(R.id.okay_button);
                okBtn.setOnClickListener(new CloseDialogListener(dialog, 0));

                dialog.show();
            }
        } else if (item.getItemId() == R.id.action_whatsapp) {

            // getLaunchIntentForPackage returns null when the package has no launchable activity.
            // That null is turned into ActivityNotFoundException so both cases share the
            // store-page fallback.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            try {
                // no launch intent means WhatsApp is not installed
                if (launchIntent == null) {
                    throw new ActivityNotFoundException();
                }
                startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                startActivity(launchIntent);
            }


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Connects billingClient step by step and reports to the local stateListener. A client that is
     * ready, in state 1 or in state 3 gets a fixed result at once. Otherwise the method registers
     * the purchases receiver, binds the store's billing service and returns on success, leaving
     * the result to BillingServiceConnection.
     */
    public final void connectGooglePlayBilling2() {
        Log.e("WARecovery", " connectGooglePlayBilling() called");

        BillingClient client = this.billingClient;
        BillingClientStateListener stateListener = new BillingClientStateListener() {
            public final void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("WARecovery", "onBillingSetupFinished: called");
                // Only response code 0 continues to getProducts. Any other result is logged and
                // ends there.
                if (billingResult.responseCode == 0) {

                    getProducts();
                    Log.e("WARecovery", "onBillingSetupFinished response Ok ");

                }
            }
        };

        // starts the billing service connection
        BillingResult setupResult;
        if (client.isReady()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = BillingResults.ALREADY_CONNECTED;
        } else if (client.connectionState == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = BillingResults.ALREADY_CONNECTING;
        } else if (client.connectionState == 3) {
            zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupResult = BillingResults.SERVICE_DISCONNECTED;
        } else {
            // State is set to 1 before binding, so a second call made during the bind takes the
            // ALREADY_CONNECTING branch.
            client.connectionState = 1;
            androidx.appcompat.widget.m_2 broadcastManager = client.broadcastManager;
            PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.b;
            Context receiverContext = (Context) broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag stops the same receiver from being registered twice when the
            // client connects again.
            if (!receiver.registered) {
                receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.b, filter);
                receiver.registered = true;
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.");
            // The connection holds stateListener, so a successful bind reports its setup result
            // from there rather than from the last line of this method.
            client.serviceConnection = new BillingServiceConnection(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is checked. It must belong to the store package and
            // have a class name.
            List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE. A true return ends the method early.
                        if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    zza.zzk("BillingClient", message);
                }
            }
            // A failure to find or bind the service resets the state to 0, so a later tap starts
            // the bind again. The failure is then reported as SERVICE_UNAVAILABLE.
            client.connectionState = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            setupResult = BillingResults.SERVICE_UNAVAILABLE;
        }
        // Reached only on the paths that do not bind successfully. Each of them passes its fixed
        // result through the same listener.
        stateListener.onBillingSetupFinished(setupResult);

    }

    /**
     * Asks the client for the details of the single in-app SKU, remove_ads. The answer or an error
     * goes to SkuDetailsListener. A client that is not ready gets SERVICE_DISCONNECTED with null
     * details.
     */
    private void getProducts() {
        Log.e("WARecovery", "getProducts: called");

        List<String> skuList = new ArrayList<>();
        skuList.add("remove_ads");
        ArrayList<String> arrayList = new ArrayList<>(skuList);
        Log.e("WARecovery", "getProducts: skulist " + skuList);

        BillingClient billingCleint = billingClient;
        SkuDetailsListener purchaseListener = new SkuDetailsListener(this);
        BillingResult billingResult;
        boolean ready = billingCleint.isReady();
        if (!ready) {
            billingResult = BillingResults.SERVICE_DISCONNECTED;
            purchaseListener.onSkuDetailsResponse(billingResult, null);
        } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult = BillingResults.EMPTY_SKU_TYPE;
            purchaseListener.onSkuDetailsResponse(billingResult, null);
        } else {
            ArrayList arrayList1 = new ArrayList();
            // Each SKU becomes a SkuParams. An empty SKU throws instead of being skipped.
            for (String sku : arrayList) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                arrayList1.add(new SkuParams(sku));
            }
            // The query goes to executeAsync with a 30000 ms timeout, which is 30 seconds, and
            // TimeoutRunnable reports to the same listener. A null return means nothing was
            // scheduled, so the client's current connection result is reported instead.
            if (billingCleint.executeAsync(new SkuDetailsCallable(billingCleint, "inapp", arrayList1, purchaseListener), 30000L, new TimeoutRunnable(purchaseListener, 0), billingCleint.mainHandler()) == null) {
                billingResult = billingCleint.connectionResult();
                purchaseListener.onSkuDetailsResponse(billingResult, null);
            }
        }


    }

    /**
     * Makes three folders named after the app: audios, images and videos. On scoped-storage
     * devices audios go under the public Music directory and the others under DCIM. Otherwise all
     * three sit under the external storage root. A failed mkdirs is only logged.
     */
    public final void createMediaFolders(){

        String audioalbum = getResources().getString(R.string.app_name) + "/audios";
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + audioalbum);
        if (VersionCheck.isScopedStorage()) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + File.separator + audioalbum);
        }
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("DirectoryLog :: ", "Problem creating folder");
            }
        }

        String imageAlbum = getResources().getString(R.string.app_name) + "/images";
        mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + imageAlbum);
        if (VersionCheck.isScopedStorage()) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + imageAlbum);
        }
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("DirectoryLog :: ", "Problem creating folder");
            }
        }

        String videoAlbum = getResources().getString(R.string.app_name) + "/videos";
        mediaStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + videoAlbum);
        if (VersionCheck.isScopedStorage()) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + videoAlbum);
        }
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("DirectoryLog :: ", "Problem creating folder");
            }
        }
    }


    /**
     * Reloads treeUri from prefs, then returns true as soon as any persisted grant's string form
     * contains it. contains is used because a UriPermission's toString wraps the URI together with
     * other fields.
     */
    public final boolean verifySafPermission() {

        Log.e("WARecovery", "verifySAF: called");
        treeUri = Uri.parse(prefs.getString("main_uri", ""));
        List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
        for (int i = 0; i < permissions.size(); i++) {
            String uriString = permissions.get(i).toString();
            String checkUri = treeUri.toString();
            if (uriString.contains(checkUri)) {
                Log.e("WARecovery", "verifySAF: Granted");
                return true;
            }
        }

        return false;
    }

    /**
     * Asks before leaving. Only Yes finishes the activity, No just closes the dialog, and neither
     * back nor an outside tap dismisses it.
     */
    @Override
    public final void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //Stop the activity
                        Home.this.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Checks the actual grant state instead of grantResults. If storage is granted it makes the
     * folders. On scoped storage with no persisted tree grant, it then shows a non-cancelable
     * dialog whose button HomeActionListener handles.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            if (hasAllPermissions(this, storagePermissions)) {
                createMediaFolders();
                if (VersionCheck.isScopedStorage() && !verifySafPermission()) {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.saf_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(false);
                    CardView okayBtn = dialog.findViewById(R.id.okayButton);
                    okayBtn.setOnClickListener(new HomeActionListener(this, dialog, 0));

                    dialog.show();

                }


            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();

    }


    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array skips the loop and returns true.
     */
    public final boolean hasAllPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @SuppressLint("MissingPermission")
    public final boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        }
        return true;
    }



    /**
     * Reads the secure setting that lists enabled notification listeners as flattened component
     * names joined by colons, and returns true if any of them belongs to this package. For
     * example, a/.S:b/.T splits into two names, and the second matches when the package is b. A
     * missing or empty setting gives false.
     */
    public final boolean isNotificationAccessGranted() {
        final String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a non-cancelable consent dialog. The checkbox toggles the warning through
     * VisibilityToggleListener. Confirm passes the checkbox, warning and dialog to
     * ConfirmConsentListener, while decline and privacy go to their own listeners.
     */
    public final void showNotificationConsentDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.consent_layout_notify);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        CheckBox checkBox = dialog.findViewById(R.id.checkBox);
        TextView consentWarning = dialog.findViewById(R.id.checkBoxWarning);
        CardView consentBtn = dialog.findViewById(R.id.confirmButton);
        TextView privacyPolicyBtn = dialog.findViewById(R.id.privacyButton);
        CardView declineBtn = dialog.findViewById(R.id.declineButton);


        checkBox.setOnCheckedChangeListener(new VisibilityToggleListener(consentWarning));
        privacyPolicyBtn.setOnClickListener(new PrivacyPolicyListener(this, 10));
        consentBtn.setOnClickListener(new ConfirmConsentListener(this, checkBox, consentWarning, dialog, 1));
        declineBtn.setOnClickListener(new HomeActionListener(this, dialog, 1));


        dialog.show();
    }
}
