/*
 * Tests media recovery on files written into Robolectric's external storage. write makes a
 * zero-filled file of a given length along with its parent folders, and appFolder names the app's
 * copy folder for one kind of media under a public directory. open builds MediaActivity for a
 * display type and drains the looper so its list is filled, and texts collects, depth first, the
 * text of every TextView under a view. One test checks that starting Home copies media already in
 * the messenger's folder; the others check what the list screen shows for each kind.
 */
package io.wapp.warecovery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.wapp.warecovery.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryTest {

    private static File appFolder(String root, String kind) {
        return new File(Environment.getExternalStoragePublicDirectory(root),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/" + kind);
    }

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static MediaActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class).putExtra("type", type);
        MediaActivity screen = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The loop condition doubles as the ViewGroup check, so a plain view ends the recursion
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void startPassCopiesMediaAlreadyThere() throws Exception {
        // Source folder under the messenger's media path. Both .mp4 files should be copied;
        // notes.txt is there to show that other files are skipped.
        File videos = new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
        write(new File(videos, "old.mp4"), 2048);
        write(new File(videos, "cut.mp4"), 2048);
        write(new File(videos, "notes.txt"), 10);
        File copies = appFolder(Environment.DIRECTORY_DCIM, "videos");
        // A copy cut short, as one made while the file was still being written.
        write(new File(copies, "cut.mp4"), 100);
        // The copy pass that Home starts runs in the background, so the test polls for results
        // instead of asserting at once.
        Robolectric.buildActivity(Home.class).setup();
        File old = new File(copies, "old.mp4");
        File cut = new File(copies, "cut.mp4");
        // Polls every 50 ms for up to 200 rounds (about 10 s) until the two copies total 4096
        // bytes (2048 each). The asserts then show that the 100-byte copy was replaced by the full
        // file rather than kept.
        for (int i = 0; i < 200 && old.length() + cut.length() < 4096; i++) {
            Thread.sleep(50);
        }
        assertEquals(2048, old.length());
        assertEquals(2048, cut.length());
        assertFalse(new File(copies, "notes.txt").exists());
    }

    @Test
    public void imagesScreenListsTheImagesWithTheirSizes() throws Exception {
        File images = appFolder(Environment.DIRECTORY_DCIM, "images");
        write(new File(images, "a.jpg"), 1536);
        write(new File(images, "b.png"), 1536);
        // .nomedia must not be listed, so the count is 2, not 3.
        write(new File(images, ".nomedia"), 0);
        MediaActivity screen = open("images_display");
        List<String> texts = new ArrayList<>();
        texts(screen.findViewById(R.id.rv), texts);
        assertEquals(2, screen.adapter.getItemCount());
        // 1536 bytes / 1024 = 1.5 KB, formatted with two decimals as 1.50KB, once for each file.
        assertEquals(2, Collections.frequency(texts, "1.50KB"));
        assertTrue(texts.containsAll(Arrays.asList("a.jpg", "b.png")));
        assertEquals(View.GONE, screen.findViewById(R.id.noFiles).getVisibility());
    }

    @Test
    public void videosScreenListsItsVideoAndAnEmptyKindShowsNoFiles() throws Exception {
        write(new File(appFolder(Environment.DIRECTORY_DCIM, "videos"), "c.mp4"), 500);
        assertEquals(1, open("videos_display").adapter.getItemCount());
        // This test writes no audio file, so the audios screen has an empty list and shows the
        // noFiles view.
        assertEquals(View.VISIBLE, open("audios_display").findViewById(R.id.noFiles).getVisibility());
    }
}
