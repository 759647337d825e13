/*
 * Runnable that copies each MediaEntity's file into place. For each record it reads the record's
 * file name from sourceDir when the type is 1, or from targetDir otherwise, and writes it to the
 * record's path. It skips records whose destination already exists or whose source is missing. A
 * failure on one record deletes that record's written destination and moves on, so the later
 * records are still copied.
 */
package app.media.storage;

import com.quavidex.microscope.common.db.MediaEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class CopyMediaFilesTask implements Runnable {
    public final List mediaList;
    public final String sourceDir;
    public final String targetDir;

    @Override
    public final void run() {
        FileOutputStream outputStream;
        FileInputStream fis;
        File src;
        File dst;
        List list = mediaList;
        String source = sourceDir;
        String target = targetDir;

        // Copy each media file from the directory chosen by its type to its recorded path
        for (Object item : list) {
            MediaEntity media = (MediaEntity) item;
            // Example: a record of type 1 reads from sourceDir, while types 0 or 2 read from
            // targetDir.
            String dir = media.getType() == 1 ? source : target;
            fis = null;
            outputStream = null;

            try {
                dst = new File(media.getPath());
                // An existing destination counts as already copied, so running the task again
                // copies only what is still missing.
                if (dst.exists()) {
                    continue;
                }
                src = new File(dir, media.getFileName());
                if (!src.exists()) {
                    continue;
                }
                fis = new FileInputStream(src);
                outputStream = new FileOutputStream(dst);
                // The buffer holds 1 KB, and read returns how many bytes it filled, so only that
                // count is written. The last chunk is often shorter than the buffer.
                byte[] bytes = new byte[1024];

                int c;
                while (-1 != (c = fis.read(bytes))) {
                    outputStream.write(bytes, 0, c);
                }
                outputStream.flush();
            } catch (Exception e) {
                e.getMessage();
                // a partial copy would pass for a done one on the next run
                if (outputStream != null) {
                    new File(media.getPath()).delete();
                }
                continue;
            } finally {
                // This also runs for the continue statements inside try. Both streams are still
                // null at those points, so the closes are skipped.
                try {
                    if (null != fis) {
                        fis.close();
                        fis = null;
                    }
                    if (null != outputStream) {
                        outputStream.close();
                        outputStream = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CopyMediaFilesTask(List mediaList, String sourceDir, String targetDir) {
        this.mediaList = mediaList;
        this.sourceDir = sourceDir;
        this.targetDir = targetDir;
    }
}
