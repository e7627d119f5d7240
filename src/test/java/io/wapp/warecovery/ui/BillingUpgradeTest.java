/*
 * Drives Home's upgrade menu and billing flow against StoreBillingService, a store service bound
 * under the Play Store package. registerStore must run before Home launches so the billing client
 * finds the service when it connects. Billing answers on worker threads, so settle alternates
 * main-looper idles with short sleeps until a condition holds. Outcomes are read from ShadowLog
 * messages, the latest dialog and the isPremiumUnlocked preference. runPurchaseFlow builds by hand
 * the activities that buy now started, since Robolectric only records them.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.StoreBillingService;

import io.wapp.warecovery.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingUpgradeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by registerStore; payNextPurchase is called on it before a purchase that should succeed.
     */
    private StoreBillingService store;

    private Home launch(Intent intent) {
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Installs the store's billing service as a device with the store would have it. */
    private void registerStore() {
        store = Robolectric.setupService(StoreBillingService.class);
        // The resolve info makes the package manager answer the billing BIND intent with the store
        // package. Binding that component then hands over the service's binder.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = StoreBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", info.serviceInfo.name), store.onBind(bind));
    }

    /** Runs the main looper while the billing worker threads answer, until done (or three seconds). */
    private void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about three seconds. It returns silently on timeout, so
        // callers assert afterwards, and the final idle runs whatever a worker posted after the
        // last check.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        // Concatenates every TextView's text, depth first, each followed by a bar, without
        // checking visibility.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private Dialog upgrade(Home home) throws InterruptedException {
        // The current dialog is kept so settle can wait for a different one. If none appears, the
        // old dialog is returned.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(home).clickMenuItem(R.id.action_upgrade);
        settle(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted(Class<?> type) {
        Intent intent;
        do {
            // Each call consumes an intent, so non-matching intents before the match are lost. The
            // method returns null when nothing matches.
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Runs the purchase flow that buy now launched: the proxy, the store's screen, its result. */
    private void runPurchaseFlow() {
        // The proxy is created first so it records its intent-sender request. The store screen's
        // result code and intent are then fed back to the proxy under that request's code.
        Activity proxy = Robolectric.buildActivity(ProxyBillingActivity.class,
                nextStarted(ProxyBillingActivity.class)).create().get();
        Activity screen = Robolectric.buildActivity(StoreBillingService.PurchaseScreen.class,
                nextStarted(StoreBillingService.PurchaseScreen.class)).create().get();
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private boolean premium() {
        return app.getSharedPreferences(app.getString(R.string.app_name), 0).getBoolean("isPremiumUnlocked", false);
    }

    private static String menuTitle(Home home) {
        // A fresh menu each call shows the title onCreateOptionsMenu chooses from the current
        // premium state.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_upgrade).getTitle().toString();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** Waits for the purchases listener to be told a result with this code. */
    private void awaitUpdate(String code) throws InterruptedException {
        settle(() -> logged("WARecovery", "onPurchasesUpdated: code " + code));
        assertTrue(logged("WARecovery", "onPurchasesUpdated: code " + code));
    }

    @Test
    public void upgradeWithoutNetworkShowsNoInternetDialog() {
        // A null active network makes Home see no connection, and the dialog is expected at once,
        // without settle.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Home home = launch(null);
        shadowOf(home).clickMenuItem(R.id.action_upgrade);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No internet"));
    }

    @Test
    public void upgradeWithoutStoreReportsUnavailableAndShowsNothing() throws Exception {
        Home home = launch(null);
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(home).clickMenuItem(R.id.action_upgrade);
        shadowOf(Looper.getMainLooper()).idle();
        // Without registerStore nothing answers the bind: the client logs unavailability, stays at
        // connectionState 0, and the latest dialog is unchanged.
        assertTrue(logged("BillingClient", "Billing service unavailable on device."));
        assertEquals(0, home.billingClient.connectionState);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumDialogShowsStorePriceAndBuyNowEndsUnpaid() throws Exception {
        registerStore();
        Home home = launch(null);
        Dialog dialog = upgrade(home);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.price_layout).getVisibility());
        assertEquals("$1.99", ((TextView) dialog.findViewById(R.id.price_text)).getText().toString());
        dialog.findViewById(R.id.buy_now_button).performClick();
        runPurchaseFlow();
        // The store reports code 1 for a purchase it was not told to pay, and nothing unlocks.
        awaitUpdate("1");
        assertFalse(premium());
        assertFalse(home.isFinishing());
    }

    @Test
    public void restoreWithNothingOwnedUnlocksNothing() throws Exception {
        registerStore();
        Home home = launch(null);
        upgrade(home).findViewById(R.id.restore_purchase_button).performClick();
        // With nothing owned, restore reports code 0 and premium stays off.
        awaitUpdate("0");
        assertFalse(premium());
        assertFalse(home.isFinishing());
    }

    @Test
    public void premiumUserGetsPremiumDoneAndPremiumMenu() {
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit().putBoolean("isPremiumUnlocked", true).commit();
        Home home = launch(null);
        assertEquals("Premium", menuTitle(home));
        shadowOf(home).clickMenuItem(R.id.action_upgrade);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("already unlocked"));
    }

    @Test
    public void onlyTheTestsPurchaseUnlocksAndHomeRestartsWithPremiumMenu() throws Exception {
        registerStore();
        Home home = launch(null);
        assertEquals("Remove ads", menuTitle(home));
        // Only a purchase prepared this way is paid. Home then finishes and starts itself again,
        // and the restarted Home shows the Premium title.
        store.payNextPurchase("remove_ads");
        upgrade(home).findViewById(R.id.buy_now_button).performClick();
        runPurchaseFlow();
        settle(this::premium);
        assertTrue(premium());
        assertTrue(home.isFinishing());
        assertEquals("Premium", menuTitle(launch(nextStarted(Home.class))));
    }

    @Test
    public void billingErrorPathsUnlockNothing() throws Exception {
        registerStore();
        Home home = launch(null);
        upgrade(home);
        // A purchases update the store never sold: the store refuses to acknowledge its token.
        ArrayList<String> forged = new ArrayList<>();
        // A purchase the store never issued, delivered as the store's PURCHASES_UPDATED broadcast
        // addressed to the app's package.
        forged.add("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"forged\"}");
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(app.getPackageName())
                .putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", forged));
        // A condition that is never true makes settle run its full three seconds, so all worker
        // replies land before the checks.
        settle(() -> false);
        assertTrue(logged("WARecovery", "onPurchasesUpdated: code 0"));
        assertFalse(premium());
        // The store goes away: buy now reports the lost connection, and upgrade connects again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Calling the client's disconnect callback directly has the same effect as the store going
        // away. Buy now then reports code -1, and the next upgrade reconnects and shows a new
        // dialog at connectionState 2.
        home.billingClient.serviceConnection.onServiceDisconnected(null);
        dialog.findViewById(R.id.buy_now_button).performClick();
        awaitUpdate("-1");
        assertFalse(premium());
        assertNotSame(dialog, upgrade(home));
        assertEquals(2, home.billingClient.connectionState);
    }
}
