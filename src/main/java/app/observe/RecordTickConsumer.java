/*
 * Driven by a counter stream, each call turns the tick count into elapsed seconds and feeds the
 * MJPEG view's latest cached frame into an encoder kept in the EncoderConfig singleton. The
 * encoder, its output paths and a database media record are set up lazily from the first frame
 * seen, so the video takes that frame's size.
 */
package app.observe;

import android.graphics.Bitmap;
import android.os.Environment;

import io.reactivex.functions.Consumer;

import com.quavidex.libvideo.VideoEncoder;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import app.microscope.stream.EncoderConfig;
import app.util.StringUtil;

import java.util.Locale;

/**
 * Handles one recording tick: starts encoding on the first tick with a frame, feeds the latest
 * frame and updates the elapsed-time label.
 */
public final class RecordTickConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        Long tick = (Long) object;
        // each tick counts as 100 ms
        int seconds = tick.intValue() * 100 / 1000;
        Bitmap cacheBitmap = activity.binding.mjpegView.getCacheBitmap();
        if (cacheBitmap != null) {
            // first tick with a frame: create the media entry and start the encoder
            if (EncoderConfig.getInstance().encoder == null) {
                // A null encoder in the shared config means no recording has started, so only this
                // first tick with a frame names the files by the current time and inserts the
                // media record.
                EncoderConfig config = EncoderConfig.getInstance();
                int width = cacheBitmap.getWidth();
                int height = cacheBitmap.getHeight();
                long currentTimeMillis = System.currentTimeMillis();
                String fileName = currentTimeMillis + ".mp4";
                String absolutePath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                // The temp file sits beside the final file with a TEMP_ prefix, both under the
                // app's external Movies directory.
                config.videoPath = StringUtil.concat(absolutePath, "/", fileName);
                config.tempPath = StringUtil.concat(absolutePath, "/TEMP_", fileName);
                MediaEntity entity = new MediaEntity(1, config.videoPath, fileName, 2, currentTimeMillis);
                DBManager.getInstance().insertNewMedia(entity);
                (config.encoder = new VideoEncoder(activity.getApplicationContext(), config.videoPath, config.tempPath, true, false, width, height))
                        .startEncode();
            }
            VideoEncoder encoder = EncoderConfig.getInstance().encoder;
            // Ticks with no cached frame skip encoding entirely but still update the clock below.
            if (encoder != null) {
                encoder.addBitmapSource(cacheBitmap);
            }
        }
        // For example tick 1253 gives 125300/1000 = 125 seconds, shown as 00:02:05; the hours
        // field is the literal 00.
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        String text = String.format(Locale.getDefault(), "00:%02d:%02d", minutes, remainingSeconds);
        activity.binding.tvRecordTime.setText(text);
    }

    public RecordTickConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
