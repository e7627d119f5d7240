/*
 * Checks banner and interstitial ads, the rating prompt and the IP lookup on Home. Each test
 * builds a fresh Home through launch and idles the main looper so that posted work runs. Ads are
 * seen through the banner container's children and the count of dialogs Robolectric has shown. The
 * rating dialog is picked out of the shown dialogs and driven through find and click. The lookup
 * test answers Home's HTTP request through a local proxy socket. Premium is the isPremiumUnlocked
 * flag in the preferences file named after app_name.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fyber.fairbid.ads.Interstitial;

import io.wapp.warecovery.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import rating.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsRatingLookupTest {

    /**
     * Mode 0 is MODE_PRIVATE. This is the file the tests write premium into before launch.
     */
    private SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.app_name), 0);
    }

    private Home launch() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The rating dialog this launch left showing, or null. */
    private RatingDialog launchForRating() {
        launch();
        // Shown dialogs accumulate across launches within a test, so only one that is still
        // showing counts as this launch's prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RatingDialog && dialog.isShowing()) {
                return (RatingDialog) dialog;
            }
        }
        return null;
    }

    private static void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the given string. The list is empty when no
        // such view exists, and get(0) then throws.
        views.get(0).performClick();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void freeUserGetsBannerAndInterstitialOnSectionTap() {
        Home home = launch();
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.banner_container)).getChildCount());
        // Counting before and after the tap isolates the one dialog the tap adds, whatever dialogs
        // launch had already shown.
        int shown = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.btn_chats).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        TextView ad = ShadowDialog.getLatestDialog().findViewById(android.R.id.text1);
        assertEquals("Ad", ad.getText().toString());
    }

    @Test
    public void premiumUserGetsNoAds() {
        // commit writes synchronously, so Home already reads premium when it is created.
        appPrefs().edit().putBoolean("isPremiumUnlocked", true).commit();
        Interstitial.request("YOUR_INTERSTITIAL_PLACEMENT_ID");
        Home home = launch();
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.banner_container)).getChildCount());
        int shown = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.btn_chats).performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void thirdLaunchAsksForRatingUntilNever() {
        // Each call builds a new Home. The test expects no prompt on the first two launches and a
        // prompt on the third.
        assertNull(launchForRating());
        assertNull(launchForRating());
        RatingDialog dialog = launchForRating();
        assertNotNull(dialog);
        View root = dialog.getWindow().getDecorView();
        assertFalse(find(root, EditText.class).isShown());
        // A rating of 2 is expected to reveal the feedback field that was hidden before.
        find(root, RatingBar.class).setRating(2);
        assertTrue(find(root, EditText.class).isShown());
        // Cancel leaves the next launch asking again, while Never stops every later prompt.
        click(dialog, "Cancel");
        dialog = launchForRating();
        assertNotNull(dialog);
        click(dialog, "Never");
        assertNull(launchForRating());
    }

    @Test
    public void lookupLeavesPremiumLocked() throws Exception {
        // Robolectric's default network is connected, so Home sends the lookup; a local proxy answers it.
        String port = System.getProperty("http.proxyPort");
        // Port 0 lets the system choose a free port. accept throws SocketTimeoutException after
        // ten seconds without a request.
        try (ServerSocket proxy = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            proxy.setSoTimeout(10000);
            Home home = launch();
            String line;
            do {
                // Every request gets the same minimal reply. The loop keeps serving until a
                // request line names the lookup host, so unrelated requests through the proxy do
                // not end it.
                try (Socket client = proxy.accept()) {
                    line = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                    client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n{\"status\":\"success\"}".getBytes());
                }
            } while (!line.contains("ip-api.com/json"));
            // The reply is posted to the main looper before the queue marks the request finished.
            long end = System.currentTimeMillis() + 10000;
            // Polls in real time, for up to ten seconds, for a Request log message ending in
            // event-5. The idle that follows then handles the reply that was posted.
            while (ShadowLog.getLogsForTag("Request").stream().noneMatch(log -> log.msg.endsWith("event-5"))) {
                assertTrue(System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The reply holds only a success status, and premium must stay locked with Home left
            // open.
            assertFalse(appPrefs().getBoolean("isPremiumUnlocked", false));
            assertFalse(home.isFinishing());
        } finally {
            // Back to the build's setting, which sends every other lookup to a closed local port.
            System.setProperty("http.proxyPort", port);
        }
    }
}
