package com.quavidex.libvideo;

import android.content.Context;
import android.graphics.Bitmap;

import org.jcodec.api.android.AndroidSequenceEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Encodes bitmaps into an H.264 MP4 at 10 frames a second, on its own thread. With writeToTemp the
 * file is written at tempPath and moved (or, with keepTemp, copied) to videoPath when it is done.
 */
public class VideoEncoder {
    /**
     * Frames per second, so each added bitmap shows for 100 ms.
     */
    public static final int FRAME_RATE = 10;

    public final Context context;
    public final String videoPath;
    public final String tempPath;
    public final boolean writeToTemp;
    public final boolean keepTemp;
    public final int width;
    public final int height;
    /**
     * A single thread runs setup, frames and finish in the order they were submitted. That also
     * means encoder is only ever touched from this thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Null when creation or any frame failed. Later frames are then dropped and stopEncode writes
     * nothing.
     */
    public AndroidSequenceEncoder encoder;

    public VideoEncoder(Context context, String videoPath, String tempPath, boolean writeToTemp, boolean keepTemp, int width, int height) {
        this.context = context;
        this.videoPath = videoPath;
        this.tempPath = tempPath;
        this.writeToTemp = writeToTemp;
        this.keepTemp = keepTemp;
        // H.264 macroblocks want even sizes
        this.width = width & ~1;
        // Odd sizes round down, for example 721 becomes 720.
        this.height = height & ~1;
    }

    public void startEncode() {
        executor.execute(() -> {
            try {
                File file = new File(writeToTemp ? tempPath : videoPath);
                file.getParentFile().mkdirs();
                // Created on the executor, so frames queued right after startEncode still run
                // after it.
                encoder = AndroidSequenceEncoder.createSequenceEncoder(file, FRAME_RATE);
            } catch (IOException e) {
                encoder = null;
            }
        });
    }

    /** Queues a copy of the bitmap, so the caller may reuse or recycle its own. */
    public void addBitmapSource(Bitmap bitmap) {
        // createScaledBitmap can hand back the same bitmap when the size already matches. In that
        // case an explicit copy keeps the queued frame apart from the caller's bitmap.
        Bitmap frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (frame == bitmap) {
            frame = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        // An effectively final name so the lambda can capture the frame.
        Bitmap copy = frame;
        executor.execute(() -> {
            try {
                if (encoder != null) {
                    encoder.encodeImage(copy);
                }
            } catch (IOException e) {
                encoder = null;
            }
        });
    }

    /** Finishes the file after the queued frames; the future completes when it is in place. */
    public Future<?> stopEncode() {
        // Queued behind every pending frame, so the file is finished only after all of them are
        // encoded.
        Future<?> done = executor.submit(() -> {
            if (encoder == null) {
                // When setup or a frame failed, nothing is finished, moved or copied.
                return null;
            }
            encoder.finish();
            if (writeToTemp) {
                File temp = new File(tempPath);
                // With keepTemp the file is copied, so the temp file stays where it is.
                if (keepTemp) {
                    copy(temp, new File(videoPath));
                } else if (!temp.renameTo(new File(videoPath))) {
                    copy(temp, new File(videoPath));
                    temp.delete();
                }
            }
            return null;
        });
        // After this call the executor takes no more work. A later startEncode or addBitmapSource
        // throws RejectedExecutionException, so each encoder is used once.
        executor.shutdown();
        // An IOException from finish or from the copy reaches the caller as an ExecutionException
        // from get.
        return done;
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
