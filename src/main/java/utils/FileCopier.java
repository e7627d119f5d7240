/*
 * Copies media into the app's folders and lists those folders. FOLDERS and EXTENSIONS share one
 * index per kind: 0 image, 1 video, 2 audio. messengerFolder and appFolder turn an index into the
 * source and target folders for the current storage model, and copyNew copies one file by index.
 * getFiles lists a folder's files of a given kind for display.
 */
package utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import helpers.VersionCheck;

import io.wapp.warecovery.R;
import io.wapp.warecovery.model.AppViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Lists the app's recovered files by kind, and copies the messenger's files into the app's folders
public final class FileCopier {

    /** The messenger's folders and the app's folder each goes to; FOLDERS[i] holds EXTENSIONS[i]'s kind. */
    public static final String[][] FOLDERS = {
            {"WhatsApp Images", "images"},
            {"WhatsApp Video", "videos"},
            {"WhatsApp Audio", "audios"}};

    /** Each kind, then the name endings of its files. */
    private static final String[][] EXTENSIONS = {
            {"image", "jpg", "jpeg", "png", "gif", "webp"},
            {"video", "mp4", "3gp", "mkv", "webm"},
            {"audio", "opus", "mp3", "m4a", "aac", "amr", "ogg", "wav"}};

    /** The folder's files of the kind ("image", "video" or "audio"), newest first. */
    public static List<AppViewModel> getFiles(String folderPath, String kind) {
        List<AppViewModel> items = new ArrayList<>();
        File[] files = new File(folderPath).listFiles();
        // A missing or unreadable folder gives an empty list, never null.
        if (files == null) {
            return items;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, so larger lastModified times, meaning newer files, come
                // first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        for (File file : files) {
            if (file.isFile() && kind.equals(kindOf(file.getName()))) {
                // The size is stored as the raw byte count text. The date uses the pattern above:
                // day, short month name, year and 24-hour time, in the device's default locale.
                // Subfolders and files of other kinds are left out.
                items.add(new AppViewModel(file.getName(), file.getPath(), String.valueOf(file.length()),
                        format.format(new Date(file.lastModified()))));
            }
        }
        return items;
    }

    /** The kind of a file by its name's ending, or null. */
    public static String kindOf(String name) {
        // The part after the last dot, lowercased, is the ending. "clip.MP4" gives "mp4" and so
        // "video". A name with no dot gives the whole name, so "README" becomes "readme" and
        // matches nothing.
        String ending = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String[] kind : EXTENSIONS) {
            // The first entry of each row is the kind's own name and is skipped, so only real
            // endings match.
            if (Arrays.asList(kind).subList(1, kind.length).contains(ending)) {
                return kind[0];
            }
        }
        return null;
    }

    /** FOLDERS[i] of the messenger: under Android/media on scoped storage, else at the root. */
    public static File messengerFolder(int i) {
        // Both paths are relative to the external storage root. For example, index 1 resolves to
        // the media folder named by FOLDERS[1][0].
        String media = VersionCheck.isScopedStorage() ? "Android/media/com.whatsapp/WhatsApp/Media/" : "WhatsApp/Media/";
        return new File(Environment.getExternalStorageDirectory(), media + FOLDERS[i][0]);
    }

    /** The app's folder for FOLDERS[i], where Home.createMediaFolders makes it. */
    public static File appFolder(Context context, int i) {
        File root = Environment.getExternalStorageDirectory();
        if (VersionCheck.isScopedStorage()) {
            // On scoped storage, index 2, audio, goes under the public Music folder, and images
            // and videos go under DCIM.
            root = Environment.getExternalStoragePublicDirectory(
                    i == 2 ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DCIM);
        }
        // The app name string is the first path segment, so on scoped storage index 0 gives
        // DCIM/<app name>/images.
        return new File(root, context.getString(R.string.app_name) + "/" + FOLDERS[i][1]);
    }

    /** Copies a file of FOLDERS[i]'s kind into the app's folder, unless it holds it already. */
    public static void copyNew(Context context, int i, File source) {
        // The kind check needs EXTENSIONS[i] to describe the same kind as FOLDERS[i]. A .mp4 found
        // in the images folder is therefore not copied.
        if (source.isFile() && EXTENSIONS[i][0].equals(kindOf(source.getName()))) {
            copy(source, appFolder(context, i));
        }
    }

    /** Copies the file into the folder under its name, unless one of the same size is there. */
    public static void copy(File source, File folder) {
        File target = new File(folder, source.getName());
        // Only name and size are compared. A target of a different size, such as a 0-byte copy
        // made on creation before the 50000-byte file is closed, gets written again.
        if (target.exists() && target.length() == source.length()) {
            return;
        }
        // Parent folders are made right before writing, so a first copy into a new folder works.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop. FileOutputStream
            // truncates an existing target, so no old bytes remain past the new length.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failure is only logged, and a partly written target is left in place. A later call
            // sees a size mismatch and copies again.
            Log.e("FileCopier", "copy failed: " + source, e);
        }
    }
}
