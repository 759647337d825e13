/*
 * Copies, reads and writes the app's files, and reports failure through return values instead of
 * exceptions. saveMediaToGallery sends each media row's file through the private stream copy into
 * a Microscope subfolder of the public Pictures or Movies directory. It then asks the media
 * scanner to index each copy that succeeded. readTextFile loads a whole file as UTF-8 text.
 * saveBitmap writes a PNG over an existing path or to a new timestamped name in the app's own
 * external Pictures directory.
 */
package app.media.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.quavidex.microscope.common.db.MediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Files of the app: notes' text, rendered note images, and copies of media in the public gallery.
 */
public final class MediaFileUtils {
    /**
     * The three roots are computed once, when the class loads; the two gallery paths are plain
     * non-final statics, so code may reassign them before saving.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Microscope";
    public static String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Microscope";
    public static String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/Microscope";

    private MediaFileUtils() {
    }

    /** Copies each picture into the gallery's Pictures folder and each video into Movies. */
    public static void saveMediaToGallery(Context context, List<MediaEntity> mediaList) {
        for (MediaEntity media : mediaList) {
            // Type 1 goes to Pictures, and any other type value goes to Movies. The target keeps
            // the row's file name, so saving the same name twice overwrites the first copy.
            File target = new File(media.getType() == 1 ? picturesPath : moviesPath, media.getFileName());
            // Only a copy that returned true is scanned. A missing source or an I/O error skips
            // that item, and the loop moves on to the next.
            if (copy(new File(media.getPath()), target)) {
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            }
        }
    }

    /**
     * Returns false and creates nothing when the source is absent. Otherwise it creates the
     * target's folders and streams the bytes in 8 KB chunks, truncating any existing target.
     */
    private static boolean copy(File source, File target) {
        if (!source.exists()) {
            return false;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file's text, or "" when it cannot be read. */
    public static String readTextFile(String path) {
        // A null, empty or missing path gives "" before any stream is opened.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized from the file length when the file is opened. The loop keeps
            // reading until the buffer is full, because one read call may return fewer bytes than
            // asked.
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes the bitmap as a PNG over oldPath, or under a new name in the app's Pictures folder. */
    public static String saveBitmap(Context context, String oldPath, Bitmap bitmap) {
        // With no old path the name is built from the current time in milliseconds, as
        // note_<millis>.png.
        File file = TextUtils.isEmpty(oldPath)
                ? new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "note_" + System.currentTimeMillis() + ".png")
                : new File(oldPath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not change the output. On success the
            // absolute path is returned for callers to store, while "" means the file could not be
            // opened.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
