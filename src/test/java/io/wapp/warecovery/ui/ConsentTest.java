/*
 * Tests GDPR consent and the notification-access consent on Home. setUp clears the consent held in
 * memory by GdprManager and UserInfo, runs AsyncTask work inline and removes the network. restart
 * clears the same fields but keeps SharedPreferences, so it stands for a new process that reads
 * consent back from storage. The GDPR dialog is found by its fragment tag and the notification
 * dialog by its checkbox. started drains the recorded activity starts so that each check sees only
 * what a click just started.
 */
package io.wapp.warecovery.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.fyber.fairbid.user.UserInfo;

import gdpr.ConsentDialogFragment;
import gdpr.ConsentState;
import gdpr.GdprManager;

import io.wapp.warecovery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // GdprManager is a singleton and gdprConsent is static, so values from an earlier test
        // would survive without this.
        GdprManager.getInstance().consentState = null;
        UserInfo.gdprConsent = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private Home start() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A new process: the consent is read back from storage. */
    private Home restart() {
        GdprManager.getInstance().consentState = null;
        UserInfo.gdprConsent = null;
        return start();
    }

    private void simCountry(String country) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
    }

    private static AlertDialog consentDialog(Home home) {
        // Uses the framework FragmentManager with the class-name tag. The result is null when the
        // dialog was never shown.
        DialogFragment fragment = (DialogFragment) home.getFragmentManager()
                .findFragmentByTag(ConsentDialogFragment.class.getName());
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static void choose(Home home, int button) {
        // The idle runs the work the button click posts.
        consentDialog(home).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Home startWithStorage() {
        // With storage granted, Home is expected to go on to the notification consent dialog.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        return start();
    }

    private static Dialog notificationDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.checkBox) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no notification consent dialog");
    }

    /** Takes the activities started so far; gives one of them (the only one, where tests need it). */
    private static Intent started(Home home) {
        Intent last = null;
        // Each call removes the intent it returns, so this empties the list and gives the last
        // one, or null.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    @Test
    public void personalConsentIsStoredGivenToAdsAndNotAskedAgain() {
        // No SIM, as a new device under Robolectric: the location is unknown, so the user is asked.
        Home home = start();
        assertTrue(consentDialog(home).isShowing());
        choose(home, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.TRUE, UserInfo.gdprConsent);

        Home next = restart();
        // The stored personal consent is read back, and ads get it again without a dialog.
        assertNull(consentDialog(next));
        assertEquals(Boolean.TRUE, UserInfo.gdprConsent);
    }

    @Test
    public void noConsentGivesAdsNoneAndIsAskedAgain() {
        // A German SIM places the user in the EEA. Declining gives ads no consent and stores
        // nothing, so restart asks again.
        simCountry("de");
        choose(start(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(UserInfo.gdprConsent);
        assertNotNull(consentDialog(restart()));
        assertNull(UserInfo.gdprConsent);
    }

    @Test
    public void outsideEeaConsentIsGivenWithoutDialog() {
        // A US SIM is outside the EEA, so consent is given with no dialog, both now and after
        // restart.
        simCountry("us");
        Home home = start();
        assertNull(consentDialog(home));
        assertEquals(Boolean.TRUE, UserInfo.gdprConsent);
        assertNull(consentDialog(restart()));
    }

    @Test
    public void onlyPersonalConsentKindsGiveAdsConsent() {
        Home home = start();
        // Indexed by type minus one: types 1 and 2 leave ads consent null, 3 gives false, and 4
        // and 5 give true, whether or not the change came from the dialog.
        Boolean[] expected = {null, null, false, true, true};
        for (boolean byDialog : new boolean[]{true, false}) {
            for (int type = 1; type <= 5; type++) {
                UserInfo.gdprConsent = null;
                home.onConsentChanged(new ConsentState(type, ConsentState.IN_EEA, 0L, 1), byDialog);
                assertEquals("type " + type + ", dialog " + byDialog, expected[type - 1], UserInfo.gdprConsent);
            }
        }
    }

    @Test
    public void notificationConsentNeedsTheBoxThenOpensListenerSettings() {
        Home home = startWithStorage();
        Dialog dialog = notificationDialog();
        View warning = dialog.findViewById(R.id.checkBoxWarning);
        View confirm = dialog.findViewById(R.id.confirmButton);
        // Clears the starts made during launch so later checks see only the clicks.
        started(home);

        // Confirming without the box shows the warning, keeps the dialog open and starts nothing.
        confirm.performClick();
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(dialog.isShowing());
        assertNull(started(home));

        ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(true);
        assertEquals(View.GONE, warning.getVisibility());
        confirm.performClick();
        assertFalse(dialog.isShowing());
        // The consent is written to Home's static prefs before the listener settings open.
        assertTrue(Home.prefs.getBoolean("notify_consent", false));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started(home).getAction());
    }

    @Test
    public void privacyOpensPolicyAndDeclineClosesHome() {
        Home home = startWithStorage();
        Dialog dialog = notificationDialog();
        started(home);
        dialog.findViewById(R.id.privacyButton).performClick();
        // Privacy opens a VIEW intent on the setup's policyLink.
        Intent page = started(home);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(home.gdprSetup.policyLink, page.getDataString());

        // Declining closes the dialog and finishes Home.
        dialog.findViewById(R.id.declineButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
