/*
 * Checks the launch path from SplashScreen through Intro to Home. splashThenNext advances the
 * paused main looper to show that the splash starts nothing within 2400 ms but has started the
 * next screen and finished by 2500 ms. next reads the last start recorded on the application. The
 * tests cover a first launch that goes to Intro, paging through Intro to its start button, and
 * later launches that skip Intro once it has been finished or skipped.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import io.wapp.warecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartIntroTest {

    private static String splashThenNext() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // These two steps bracket the splash delay: nothing has started at 2400 ms and everything
        // is done 100 ms later, so the delay lies between them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensIntro() {
        assertEquals(Intro.class.getName(), splashThenNext());
    }

    @Test
    public void introPagesThenStartOpensHome() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        int[] active = intro.getResources().getIntArray(R.array.array_dot_active);
        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        // Each page turn colours the dot of the new page with the active colour at the same index
        // of array_dot_active.
        assertEquals(active[1], intro.dots[1].getCurrentTextColor());
        assertEquals(View.VISIBLE, intro.btnSkip.getVisibility());
        intro.nextButton.performClick();
        assertEquals(active[2], intro.dots[2].getCurrentTextColor());
        assertEquals(1, intro.viewPager.getChildCount());
        // On the last page the next button becomes the start button and skip is hidden; a third
        // click then leaves for Home.
        assertEquals(intro.getString(R.string.start), intro.nextButton.getText().toString());
        assertEquals(View.GONE, intro.btnSkip.getVisibility());
        intro.nextButton.performClick();
        assertEquals(Home.class.getName(), next());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void afterIntroLaunchesGoStraightHome() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // Skipping records that the intro has been seen, so the splash that follows goes straight
        // to Home.
        intro.btnSkip.performClick();
        assertEquals(Home.class.getName(), next());
        assertEquals(Home.class.getName(), splashThenNext());

        // create() alone is enough, because Intro finishes and starts Home during onCreate once
        // the intro has been seen.
        Intro again = Robolectric.buildActivity(Intro.class).create().get();
        assertTrue(again.isFinishing());
        assertEquals(Home.class.getName(), next());
    }
}
