/*
 * Runs on StreamController's executor and listens on the camera's control socket for as long as
 * controller.reading stays true. Eight-byte replies reset the missed counter, and when their first
 * byte is 100, byte 4 goes to the activity on the main thread. Receive failures count as misses,
 * and every sixth miss in a row triggers another keep-alive.
 */
package app.microscope.stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.observe.ObserveFlagPredicate;
import app.observe.TimerErrorLogger;
import app.observe.ZoomConsumer;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.net.SocketTimeoutException;

public final class FrameReceiver implements Runnable {
        public final StreamController controller;

        public FrameReceiver(final StreamController controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            CameraLink camera = controller.camera;
            if (camera != null) {
                // Set here on the worker thread; StreamController.stop clears it, and the loop
                // ends after the current receive returns.
                controller.reading = true;

                camera.sendKeepAlive();

                while (controller.reading) {
                    // Reads controller.camera again on each pass, so it follows a replaced link.
                    CameraLink link = controller.camera;
                    byte[] r;
                    try {
                        link.controlSocket.receive(link.controlPacket);
                        if (link.controlPacket.getLength() <= 0) {
                            r = null;
                        } else {
                            int length = link.controlPacket.getLength();
                            r = new byte[length];
                            System.arraycopy(link.controlPacket.getData(), 0, r, 0, length);
                        }
                    } catch (Exception e) {
                        if (!(e instanceof SocketTimeoutException)) {
                            e.getMessage();
                        }
                        // a failed receive is reported as the single byte 85
                        r = new byte[]{85};
                    }
                    // Only 8-byte replies count as data, and only while a callback is set; other
                    // lengths neither reset nor add to missedFrames unless they equal the one-byte
                    // failure marker.
                    if (controller.callback != null && r != null && r.length == 8) {
                        controller.missedFrames = 0;

                        ObserveActivity activity = (ObserveActivity) controller.callback;
                        switch ((r[0] & 0xFF)) {
                            case 100:
                                if (r.length == 8) {
                                    int value = (r[4] & 0xFF);
                                    // Byte 4 is read unsigned, 0 to 255, filtered and delivered on
                                    // the main thread, with errors going to the logger.
                                    Observable.just(value).filter(new ObserveFlagPredicate(activity)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ZoomConsumer(activity), TimerErrorLogger.INSTANCE);
                                }
                                break;
                        }

                    } else if (r != null && r.length == 1 && r[0] == 85) {
                        controller.missedFrames += 1;
                        // With the 500 ms receive timeout, six timeouts in a row take about three
                        // seconds before the keep-alive is resent.
                        if (controller.missedFrames == 6) {
                            if (controller.camera != null) {
                                controller.camera.sendKeepAlive();
                            }
                            controller.missedFrames = 0;
                        }
                    }
                }
            }
        }
    }
