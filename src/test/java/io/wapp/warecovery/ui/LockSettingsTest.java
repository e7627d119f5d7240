/*
 * Checks where the Lock screen sends the user, depending on how Lock was opened and whether the
 * device keyguard is locked. lockFromSettings builds Setting, clicks its App lock item and returns
 * the Lock intent that click started, which carries a fromSettings extra. Each test then builds
 * Lock from an intent and checks whether it finished and what it started next.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import io.wapp.warecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent lockFromSettings() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView item = setting.findViewById(R.id.app_lock);
        assertEquals("App lock", item.getText().toString());
        item.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Lock.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getStringExtra("fromSettings"));
        return intent;
    }

    @Test
    public void unlockedFromSettingsReturnsToSettings() {
        // The shadow keyguard is unlocked unless a test locks it, so Lock finishes at once. Having
        // come from Settings, it starts nothing, which leaves the user on Setting.
        Lock lock = Robolectric.buildActivity(Lock.class, lockFromSettings()).setup().get();
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockedKeepsScreenAndAnswersLeftButton() {
        // The keyguard is locked before Lock is built, because Lock decides in setup whether to
        // stay open.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Lock lock = Robolectric.buildActivity(Lock.class, lockFromSettings()).setup().get();
        assertFalse(lock.isFinishing());
        lock.findViewById(R.id.left_button).performClick();
        // The left button only shows this toast and starts no screen.
        assertEquals("Left button pressed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unlockedElsewhereOpensHomeWithCopyContent() {
        // There is no fromSettings extra here, so an unlocked Lock opens Home and passes its
        // CopyContent extra on unchanged.
        Intent start = new Intent(app, Lock.class).putExtra("CopyContent", "text");
        Lock lock = Robolectric.buildActivity(Lock.class, start).setup().get();
        assertTrue(lock.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertEquals("text", home.getStringExtra("CopyContent"));
    }
}
