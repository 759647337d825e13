/*
 * Runs one search for cameras each time a discovery tick passes the filter. It broadcasts
 * discoverCommand to port 58090 from a temporary socket and gathers every reply that arrives
 * before 500 ms pass with no reply. Replies are stored by sender address in controller.devices,
 * replacing the previous result, or null when none came. For the first address found it builds a
 * CameraLink, installs it on the controller, starts streaming and the control reader, and ends the
 * discovery subscription.
 */
package app.microscope.stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.observe.NotPreviewingPredicate;
import app.observe.PreviewStateConsumer;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DeviceDiscovery implements Consumer {
        public final StreamController controller;

        @Override
        public final void accept(final Object o) {
            byte[] array = new byte[4096];
            HashMap<InetAddress, String> hashMap = null;
            DatagramSocket datagramSocket = null;
            Map<InetAddress, String> map = null;
            // Breaking out of this block skips the search but still reaches the socket close and
            // the devices update.
            discovery:
            {
                DatagramPacket datagramPacket;
                try {
                    datagramPacket = new DatagramPacket(array, 4096);
                    datagramSocket = new DatagramSocket();
                } catch (Exception ex) {
                    break discovery;
                }
                try {
                    datagramSocket.setSoTimeout(500);
                    datagramSocket.setBroadcast(true);
                    final byte[] discoverCommand = CameraLink.discoverCommand;
                    final DatagramPacket datagramPacket2 = new DatagramPacket(discoverCommand, discoverCommand.length, InetAddress.getByName(CameraLink.getBroadcastAddress()), 58090);
                    datagramSocket.send(datagramPacket2);
                    // collect replies until the receive times out
                    while (true) {
                        // Each reply restarts the 500 ms wait, and the timeout exception is the
                        // normal way out of the loop.
                        datagramSocket.receive(datagramPacket);
                        if (hashMap == null) {
                            hashMap = new HashMap<>();
                        }
                        // Keyed by sender, so repeated replies from one camera keep only the last;
                        // the bytes are read as UTF-8 text.
                        hashMap.put(datagramPacket.getAddress(), new String(datagramPacket.getData(), 0, datagramPacket.getLength(), StandardCharsets.UTF_8));
                    }
                } catch (Exception ex) {
                    // Any exception, including a failed send, ends collection with whatever
                    // arrived, or null if nothing did.
                    map = hashMap;
                }
            }
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            controller.devices = map;

            if (map != null) {
                // HashMap order is unspecified, so with several cameras which one gets linked is
                // not fixed.
                Iterator<InetAddress> iterator = map.keySet().iterator();
                if (iterator.hasNext()) {
                    InetAddress inetAddress = iterator.next();
                    if (controller.callback != null) {
                        ObserveActivity activity = (ObserveActivity) controller.callback;
                        boolean streamReady = activity.streamReady;
                        // Only when the activity is not yet streamReady, that value is posted to
                        // the main thread, where the filter and consumer decide what follows.
                        if (!streamReady) {
                            Observable.just(streamReady).observeOn(AndroidSchedulers.mainThread()).filter(new NotPreviewingPredicate(activity)).subscribe(new PreviewStateConsumer(activity));
                        }
                    }
                    CameraLink c = new CameraLink(inetAddress.getHostAddress());
                    // without its sockets the link cannot stream: the next search tries again
                    if (c.controlSocket == null) {
                        return;
                    }
                    controller.camera = c;
                    controller.camera.listener = controller;
                    // Camera and listener are set before startStreaming because the StreamLoop it
                    // submits reads controller.camera and does nothing when it is null.
                    controller.startStreaming();
                    if (!controller.reading && controller.camera != null) {
                        controller.missedFrames = 0;
                        // Starts the control reader only if none is looping yet, with missedFrames
                        // restarted from zero.
                        StreamController.executor.execute(new FrameReceiver(controller));
                    }
                    // Disposing the discovery subscription stops further ticks now that a camera
                    // is linked.
                    controller.disposeStream();
                }
            }
        }

        public DeviceDiscovery(final StreamController controller) {
            this.controller = controller;
        }
    }
