/*
 * Drives the video side of a session on an executor thread. It sends the start command once if the
 * link is not running, then reads frames until streaming is cleared, the camera disappears, or no
 * frame arrives for two seconds after a first one. Each frame is kept in controller.lastFrame and
 * posted to the activity on the main thread. On exit it sends the stop command, and the
 * controller's two-second timer later submits a new loop.
 */
package app.microscope.stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.observe.FrameRenderConsumer;
import app.observe.RecordErrorLogger;

import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public final class StreamLoop implements Runnable {
    public final StreamController controller;

    @Override
    public final void run() {
        CameraLink camera = controller.camera;
    	if (camera != null) {
        // Marks the session as streaming before the start command is sent; lastFrameTime 0 means
        // the stall check waits for a first frame.
        controller.streaming = true;
        controller.lastFrameTime = 0L;

        if (!camera.running.get()) {
            DatagramSocket socket = camera.videoSocket;
            if (socket != null) {
                try {
                    DatagramPacket start = new DatagramPacket(CameraLink.startCommand, CameraLink.startCommand.length, camera.address, 58080);
                    socket.send(start);
                    // running becomes true only if the send succeeds; otherwise every readFrame
                    // returns null at once and the loop polls every 5 ms.
                    camera.running.set(true);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }

        while (controller.streaming) {
            CameraLink link = controller.camera;
            if (link != null) {
                try {
                    byte[] frame = link.readFrame();
                    // Null results are stored too, so lastFrame tells whether this pass got a
                    // frame.
                    controller.lastFrame = frame;
                    if (controller.callback != null && frame != null) {
                        ObserveActivity activity = (ObserveActivity) controller.callback;
                        if (activity.canCapture) {
                            // Kept only while the activity allows capture; the frame is posted to
                            // the main thread either way.
                            activity.latestFrame = frame;
                        }
                        Observable.just(frame).observeOn(AndroidSchedulers.mainThread()).subscribe(new FrameRenderConsumer(activity), RecordErrorLogger.INSTANCE);
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (controller.lastFrame != null) {
                        controller.lastFrameTime = currentTimeMillis;
                        continue;
                    }
                    // Example: a last frame at 10000 ms and a null read at 12001 ms give 2001 >
                    // 2000, which ends the loop.
                    if (controller.lastFrameTime != 0L && currentTimeMillis - controller.lastFrameTime > 2000L) {
                        controller.streaming = false;
                    }
                } catch (IOException ex) {
                    controller.streaming = false;
                }
                // A short sleep after a failed read keeps the loop from spinning, while after a
                // good frame it reads again at once.
                if (controller.lastFrame == null) {
                    try {
                        Thread.sleep(5L);
                    } catch (InterruptedException e) {
                    }
                }
                continue;
            }
            // The camera was dropped, so the loop ends and no stop command is sent.
            controller.streaming = false;
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
            }
            break;
        }

        CameraLink link = controller.camera;
        if (link == null) {
            return;
        }

        // If the stop send fails, running stays set and the next StreamLoop skips its start
        // command.
        if (link.running.get()) {
            DatagramSocket socket = link.videoSocket;
            if (socket != null) {
                try {
                    DatagramPacket stop = new DatagramPacket(CameraLink.stopCommand, CameraLink.stopCommand.length, link.address, 58080);
                    socket.send(stop);
                    link.running.set(false);
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    return;
                }
            }
        }
        link.running.set(false);
    }
    }

    public StreamLoop(final StreamController controller) {
        this.controller = controller;
    }
}
