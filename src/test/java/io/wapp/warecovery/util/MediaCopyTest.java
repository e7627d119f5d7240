/*
 * Checks that MediaObService, once created, copies each file that arrives in the messenger's media
 * folders into the app's own folders: images and videos under DCIM, audio under Music. It also
 * checks that the copies keep their full size after the originals are deleted.
 */
package io.wapp.warecovery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import io.wapp.warecovery.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MediaCopyTest {

    @Test
    public void arrivingMediaIsCopiedAndOutlivesTheOriginal() throws Exception {
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media");
        String[] names = {"WhatsApp Images/a.jpg", "WhatsApp Images/b.png", "WhatsApp Video/c.mp4", "WhatsApp Audio/d.opus"};
        // Only the folders exist when the service is created; every file arrives after that.
        for (String name : names) {
            new File(media, name).getParentFile().mkdirs();
        }
        ServiceController<MediaObService> service = Robolectric.buildService(MediaObService.class).create();
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File[] copies = {new File(dcim, app + "/images/a.jpg"), new File(dcim, app + "/images/b.png"),
                new File(dcim, app + "/videos/c.mp4"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), app + "/audios/d.opus")};
        for (String name : names) {
            // Written beside the folder, then moved in whole, as a finished download arrives.
            File part = new File(media, "part");
            try (FileOutputStream out = new FileOutputStream(part)) {
                out.write(new byte[1536]);
            }
            assertTrue(part.renameTo(new File(media, name)));
        }
        // Polls every 50 ms for up to 200 rounds until the four copies total 4 × 1536 = 6144
        // bytes. copied is reset each round so that it holds the current total.
        for (int i = 0, copied = 0; i < 200 && copied < 4 * 1536; i++) {
            Thread.sleep(50);
            copied = 0;
            for (File copy : copies) {
                copied += copy.length();
            }
        }
        // The originals are deleted before the sizes are checked, which shows that the copies do
        // not depend on them.
        for (String name : names) {
            assertTrue(new File(media, name).delete());
        }
        for (File copy : copies) {
            assertEquals(copy.getPath(), 1536, copy.length());
        }
        service.destroy();
    }
}
