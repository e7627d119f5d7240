/*
 * Drives the Home screen under Robolectric: start() builds and resumes it, then drains the main
 * looper so the dialogs and work Home queued during setup have run. The static helpers find shown
 * dialogs, click dialog buttons and take the last folder-picker request off the activity's queue
 * of started intents. One test follows the storage-permission dialog through the runtime request,
 * the folders a grant creates and the tree picker, whose result ends up in Home.prefs. The other
 * checks the two menu items and the exit confirmation on back.
 */
package io.wapp.warecovery.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import io.wapp.warecovery.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new Home instance, so a test can call it twice to see how a fresh screen
     * reacts to state the first one saved.
     */
    private Home start() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Searches every dialog Robolectric has recorded as shown, skips those already dismissed and
     * returns the first whose layout contains viewId. Throwing instead of returning null makes a
     * missing dialog fail right here, with the id in the message.
     */
    private static Dialog shownWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }

    /**
     * AlertDialog button handlers and the dismissal run as messages on the main looper, so the
     * looper is drained after the click before any state is checked.
     */
    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folder picker this screen opened last, or null. */
    private static ShadowActivity.IntentForResult picker(Home home) {
        // The loop empties the whole queue of activities started for a result, so a later call
        // sees only requests made since then. Among them, the last one with
        // ACTION_OPEN_DOCUMENT_TREE wins and all others are dropped.
        ShadowActivity.IntentForResult picker = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.intent.getAction())) {
                picker = next;
            }
        }
        return picker;
    }

    @Test
    public void storageGrantMakesFoldersAndAPickedFolderIsKept() {
        Home home = start();
        // Home shows this dialog on its own at startup, and looking it up by its button id picks
        // it out from any other dialog that is showing.
        Dialog ask = shownWith(R.id.permissions_btn);
        assertEquals("Storage Permission", ((TextView) ask.findViewById(R.id.permission_name)).getText().toString());
        ask.findViewById(R.id.permissions_btn).performClick();
        assertFalse(ask.isShowing());
        String[] storage = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(storage, request.requestedPermissions);
        File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                app.getString(R.string.app_name) + "/images");
        // The folder must be absent before the grant, so the isDirectory check below shows that
        // the grant itself created it.
        assertFalse(images.exists());

        // The shadow only changes what permission checks return and calls no callback, so the
        // result method is called by hand with two 0 (PERMISSION_GRANTED) values.
        shadowOf(app).grantPermissions(storage);
        home.onRequestPermissionsResult(request.requestCode, storage, new int[]{0, 0});
        assertTrue(images.isDirectory());
        // A grant alone opens no picker; the picker waits for the okay button of the dialog shown
        // after the grant.
        assertNull(picker(home));
        shownWith(R.id.okayButton).findViewById(R.id.okayButton).performClick();
        ShadowActivity.IntentForResult picker = picker(home);
        // The picker must use the screen's own request code, or the result fed back below would
        // not reach Home's handler.
        assertEquals(home.safRequestCode, picker.requestCode);

        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AWhatsApp");
        // Feeds a tree Uri back as if the user had picked it; Home must save its string form under
        // main_uri.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(folder));
        assertEquals(folder.toString(), Home.prefs.getString("main_uri", null));
        // A fresh Home started with main_uri already saved must not ask for a folder again.
        assertNull(picker(start()));
    }

    @Test
    public void menuOpensSettingsAndMessengerAndBackAsksBeforeExit() {
        Home home = start();
        shadowOf(home).clickMenuItem(R.id.option_settings);
        // Settings is opened by explicit component, so the class name identifies the screen.
        assertEquals(Setting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With no launcher entry registered for the messenger's package, the item falls back to
        // the store web page.
        shadowOf(home).clickMenuItem(R.id.action_whatsapp);
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp",
                shadowOf(home).getNextStartedActivity().getDataString());
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "com.whatsapp.Main";
        // Once a launcher activity resolves for that package, the same item starts it directly
        // instead of the store link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), messenger);
        shadowOf(home).clickMenuItem(R.id.action_whatsapp);
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Main"),
                shadowOf(home).getNextStartedActivity().getComponent());

        // Back shows a confirmation instead of finishing. Negative dismisses it and keeps the
        // screen; positive finishes the activity.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        answer(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second back builds a new dialog, so the latest dialog is fetched again instead of
        // reusing exit.
        answer((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
