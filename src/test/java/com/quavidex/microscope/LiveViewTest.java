package com.quavidex.microscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavidex.microscope.Waits.idle;
import static com.quavidex.microscope.Waits.waitFor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.quavidex.libvideo.VideoEncoder;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityObserveBinding;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.DatagramSocket;
import java.util.List;

import app.microscope.stream.EncoderConfig;
import app.microscope.stream.StreamController;
import camera.CameraStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest {

    @Test
    public void showsTheCameraFollowsItsZoomTakesAPhotoAndRecordsAVideo() throws Exception {
        CameraStandIn camera = new CameraStandIn(60000, 12);
        Thread cameraThread = camera.start();
        // while another socket holds the video port, the camera found is not used and the search goes on
        DatagramSocket held = new DatagramSocket(CameraStandIn.VIDEO_PORT);
        // setup() runs the activity through create, start and resume; the binding and the view's
        // public fields are read directly afterwards.
        ActivityController<ObserveActivity> controller = Robolectric.buildActivity(ObserveActivity.class).setup();
        ObserveActivity activity = controller.get();
        ActivityObserveBinding binding = activity.binding;
        // Robolectric's surface never reports itself created, which is when the view starts drawing
        binding.mjpegView.destroyed = false;
        try {
            // The devices list turns non-null once a search has finished; checking for a null
            // camera before that point would prove nothing.
            waitFor(() -> StreamController.getInstance().devices != null);
            assertEquals(null, StreamController.getInstance().camera);
            // Freeing the port lets the ongoing search take the camera. The finally block closes
            // the same socket again, which does nothing on an already closed DatagramSocket.
            held.close();
            // Both conditions are awaited together because a first frame can arrive before the
            // zoom report.
            waitFor(() -> binding.mjpegView.getCacheBitmap() != null && binding.mjpegView.zoom == 10);
            Bitmap frame = binding.mjpegView.getCacheBitmap();
            assertEquals(640, frame.getWidth());
            assertEquals(480, frame.getHeight());
            assertEquals(View.GONE, binding.layoutEmpty.getVisibility());
            assertEquals(View.VISIBLE, binding.mjpegView.getVisibility());
            // a report of 12 is clamped to 10, the fixed 120x80 crop around the centre
            waitFor(() -> binding.mjpegView.srcRect.width() == 120);
            assertEquals(80, binding.mjpegView.srcRect.height());
            assertEquals(View.GONE, binding.progressLoading.getVisibility());

            // idle() runs the main-looper work posted by the capture, so the picture's database
            // row exists before it is queried; type 1 holds pictures and type 2, further down,
            // holds videos.
            binding.ivCapture.performClick();
            idle();
            List<MediaEntity> pictures = DBManager.getInstance().getMediaByType(1);
            assertEquals(1, pictures.size());
            Bitmap photo = BitmapFactory.decodeFile(pictures.get(0).getPath());
            assertEquals(640, photo.getWidth());
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SaveDialog") != null);

            waitFor(() -> activity.captureReady);
            binding.ivRecord.performClick();
            // Waiting for the timer to read one second guarantees the recording has run that long
            // before the second click stops it.
            waitFor(() -> "00:00:01".contentEquals(binding.tvRecordTime.getText()));
            // The encoder is read while recording is still active; waiting on its executor after
            // the stop click means the MP4 is fully written before it is demuxed.
            VideoEncoder encoder = EncoderConfig.getInstance().encoder;
            binding.ivRecord.performClick();
            // awaitTermination returns false when the 60-second limit passes, which fails the test
            // instead of hanging it.
            assertTrue(encoder.executor.awaitTermination(60, java.util.concurrent.TimeUnit.SECONDS));
            List<MediaEntity> videos = DBManager.getInstance().getMediaByType(2);
            assertEquals(1, videos.size());
            File video = new File(videos.get(0).getPath());
            MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
            assertTrue(demuxer.getVideoTrack().getMeta().getTotalFrames() >= 10);
            assertEquals(640, demuxer.getVideoTrack().getMeta().getVideoCodecMeta().getSize().getWidth());
        } finally {
            held.close();
            controller.pause().stop().destroy();
            camera.running = false;
            cameraThread.join();
        }
    }
}
