/*
 * Holds one camera's UDP link: two sockets bound to fixed local ports, reusable receive buffers,
 * and the byte commands sent to the camera. StreamLoop calls readFrame again and again to rebuild
 * one image from numbered datagrams. FrameReceiver reads the control socket and calls
 * sendKeepAlive, and DeviceDiscovery uses discoverCommand with getBroadcastAddress. The running
 * flag is shared: StreamLoop sets it after sending the start command, it is cleared after the stop
 * command or in StreamController.stop, and readFrame gives up as soon as it is cleared.
 */
package app.microscope.stream;

import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraLink {

    /**
     * Shared across threads; readFrame checks it between receives, so clearing it ends a read
     * within about one 500 ms receive timeout.
     */
    public final AtomicBoolean running;
    /**
     * Broadcast to port 58090 by DeviceDiscovery; any reply marks its sender as a camera.
     */
    public static final byte[] discoverCommand = {(byte) 0x66, (byte) 0x39, (byte) 0x01, (byte) 0x01};
    /**
     * Sent once by StreamLoop, from the video socket to the camera's port 58080, before frames are
     * read.
     */
    public static final byte[] startCommand = {(byte) 0x20, (byte) 0x36};
    /**
     * Sent the same way when a StreamLoop ends or StreamController.stop runs.
     */
    public static final byte[] stopCommand = {(byte) 0x20, (byte) 0x37};
    /**
     * Sent from the control socket to the camera's port 58168 when FrameReceiver starts and after
     * six failed control receives in a row.
     */
    public static final byte[] keepAliveCommand = {(byte) 0x32, (byte) 0x02, (byte) 0x01};
    public StreamListener listener;
    public DatagramSocket controlSocket = null;
    public DatagramSocket videoSocket = null;
    public InetAddress address;
    public DatagramPacket videoPacket = null;
    public byte[] videoBuffer = null;
    public DatagramPacket controlPacket = null;
    public byte[] controlBuffer = null;
    /**
     * Only the second byte of each is compared at a frame's two ends; jpegEnd is also searched in
     * full inside the last packet.
     */
    public static final byte[] jpegStart = {(byte) 0xff, (byte) 0xd8};
    public static final byte[] jpegEnd = {(byte) 0xff, (byte) 0xd9};
    public byte[] frameBuffer = null;
    /**
     * frameCount and byteCount add up frames that pass the end-byte check, and all three stats
     * fields reset once more than 1000 ms separate a read from lastStatsTime.
     */
    public int frameCount;
    public int byteCount;
    public long lastStatsTime;

    public CameraLink(String address) {
        // Asks the runtime to prefer IPv4 sockets; as a system property it applies to the whole
        // process.
        System.setProperty("java.net.preferIPv4Stack", "true");
        running = new AtomicBoolean(false);
        if (frameBuffer == null) {
            // 524288 bytes: with packet indexes 1 to 255 placed at a 1468-byte stride, the last
            // payload starts at 372872 and, at most 4092 bytes long, ends at 376964, so every
            // write fits.
            frameBuffer = new byte[0x80000];
        }
        if (videoBuffer == null) {
            // Room for the 4-byte header plus up to 4092 payload bytes; a longer datagram is cut
            // to 4096 bytes.
            videoBuffer = new byte[0x1000];
        }
        if (controlBuffer == null) {
            // Control replies longer than 64 bytes are truncated; FrameReceiver acts only on
            // 8-byte ones.
            controlBuffer = new byte[0x40];
        }
        try {

            this.address = InetAddress.getByName(address);
            // Fixed local ports, so only one bound link can exist at a time; a second construction
            // while one is open fails to bind and leaves both sockets null.
            videoSocket = new DatagramSocket(58080);
            // With a 500 ms timeout each receive throws SocketTimeoutException instead of blocking
            // forever, which readFrame turns into a null frame and FrameReceiver into a missed
            // count.
            videoSocket.setSoTimeout(500);
            // One packet object backed by videoBuffer is reused, so every receive overwrites the
            // previous packet's bytes.
            videoPacket = new DatagramPacket(videoBuffer, videoBuffer.length);

            controlSocket = new DatagramSocket(58168);
            controlSocket.setSoTimeout(500);

            controlPacket = new DatagramPacket(controlBuffer, controlBuffer.length);

        } catch (final IOException ex) {
            // a link that cannot bind both ports holds neither, and is not used
            if (videoSocket != null) {
                videoSocket.close();
            }
            if (controlSocket != null) {
                controlSocket.close();
            }
            videoSocket = null;
            controlSocket = null;
        }
    }

    /**
     * Returns a dotted address string: the property when set, else the first broadcast address
     * found on a non-loopback interface, else the limited broadcast address.
     */
    public static String getBroadcastAddress() throws SocketException {
        // a setting may name the address to search (a run or test on one machine names 127.0.0.1)
        String configured = System.getProperty("microscope.broadcast");
        if (configured != null) {
            return configured;
        }
        final Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
        while (enumeration.hasMoreElements()) {
            final NetworkInterface networkInterface = enumeration.nextElement();
            if (networkInterface.isLoopback()) {
                continue;
            }
            // Only IPv4 addresses carry a broadcast address, so IPv6 entries are passed over.
            for (final InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                if (interfaceAddress.getBroadcast() != null) {
                    // InetAddress.toString gives host name, slash, address, and the host part is
                    // empty here, so dropping the first character leaves a string such as
                    // 192.168.1.255.
                    return interfaceAddress.getBroadcast().toString().substring(1);
                }
            }
        }
        return "255.255.255.255";
    }

    /**
     * Rebuilds one frame from consecutive datagrams and returns a copy of its bytes. It returns
     * null when the read stops early, a packet skips an index, more than 64 packets arrive, or the
     * end bytes do not match. Sync starts only at a packet with index 1, and the last packet's
     * frame id must match that packet's id.
     */
    public byte[] readFrame() throws IOException {
        int offset = -1;
        int countFrameSize = -1;
        boolean sync = false;
        int lastFrameNumber = 0;
        int packetCount = 0;
        short frameId = -1;

        boolean eof = false;
        int receivedSize = 0;
        // packet header: [0] frame id, [1] last-packet flag, [2] packet index
        while (running.get() && (!sync || !eof)) {
            int dataEnd;
            int frameNumber;
            try {
                videoSocket.receive(videoPacket);
                // Payload length after the 4-byte header; empty packets are skipped without being
                // counted.
                dataEnd = videoPacket.getLength() - 4;
                if (dataEnd <= 0) {
                    continue;
                }
                frameNumber = (short) (videoBuffer[2] & 0xFF);
            } catch (IOException e) {
                return null;
            }
            // Indexes must rise by one. Before sync, lastFrameNumber follows every packet, so a
            // read whose first packet has index 2 or higher (2 - 0 > 1) returns null at once
            // instead of waiting for the next frame.
            if (frameNumber - lastFrameNumber > 1) {
                return null;
            }

            packetCount = (short) (packetCount + 1);
            // At most 64 packets per read, counting those seen before sync.
            if (packetCount > 64) {
                return null;
            }
            // Index 0 is rejected, so valid indexes run from 1 to 255.
            if ((frameNumber < 1) || (frameNumber > 255)) {
                return null;
            }
            if (!sync) {
                if (videoBuffer[2] == 1) {
                    frameId = (short) (videoBuffer[0] & 0xFF);
                    countFrameSize = 0;
                }
                // sync turns true only after an index-1 packet has set countFrameSize to 0;
                // receivedSize restarts there.
                sync = countFrameSize >= 0;
                receivedSize = 0;
            }
            if (sync && !eof) {
                // Last packet of the frame: its id must match the index-1 packet's, and its
                // payload is searched for the end pattern to find where the image stops.
                if (videoBuffer[1] == 1) {
                    if (frameId != (short) (videoBuffer[0] & 0xFF)) {
                        return null;
                    }
                    int eofFrame = -1;
                    // Scans payload positions from 4 up to the last one that still has room for
                    // both pattern bytes.
                    for (int i = 4; i < (4 + dataEnd - jpegEnd.length) + 1; i++) {
                        boolean found = true;
                        for (int j = 0; j < jpegEnd.length; j++) {
                            if (videoBuffer[i + j] != jpegEnd[j]) {
                                found = false;
                                break;
                            }
                        }
                        if (found) {
                            eofFrame = i + jpegEnd.length;
                            break;
                        }
                    }

                    // Example: payloads of 1468, 1468 and 500 bytes, with the pattern ending the
                    // last one, give eofFrame 504 and offset 504 + 2936 - 4 = 3436, the full
                    // length. Without a match the whole payload counts. This running sum agrees
                    // with placement at (index - 1) * 1468 only when every earlier payload is 1468
                    // bytes.
                    if (eofFrame < 0) {
                        offset = receivedSize + dataEnd;
                    } else {
                        offset = eofFrame + (receivedSize - 4);
                    }
                    lastFrameNumber = 0;
                } else {
                    lastFrameNumber = frameNumber;
                }
                // The payload of index n lands at (n - 1) * 1468, for example index 3 at 2936, so
                // packets are placed by index rather than by arrival order.
                System.arraycopy(videoBuffer, 4, frameBuffer, (frameNumber - 1) * 1468, dataEnd);
                // eof becomes true only after a last packet sets offset, since offset stays -1
                // against countFrameSize 0 until then.
                eof = offset > countFrameSize;
                receivedSize += dataEnd;
                continue;
            }
            lastFrameNumber = frameNumber;
        }
        long currentTime = System.currentTimeMillis();
        if (running.get()) {
            // The frame counts in the stats only when byte 1 and the byte before offset match the
            // second bytes of jpegStart and jpegEnd.
            if ((frameBuffer[countFrameSize + 1] == jpegStart[1])
                    && (frameBuffer[offset - 1] == jpegEnd[1])) {
                frameCount++;
                byteCount += offset - countFrameSize;
            }
        }
        // Once more than a second has passed since lastStatsTime, the counters restart from zero.
        if ((currentTime - lastStatsTime) > 1000) {
            if (listener != null) {
                StreamController.ViewCallback callback = ((StreamController) listener).callback;
                if (callback != null) {
                    ObserveActivity activity = (ObserveActivity) callback;
                }
            }
            lastStatsTime = currentTime;
            byteCount = 0;
            frameCount = 0;
        }
        // a read stopped before a whole frame came has nothing to copy
        if (!eof) {
            return null;
        }
        // Copies the frame out so frameBuffer can be reused by the next read.
        byte[] frame = new byte[offset - countFrameSize];
        System.arraycopy(frameBuffer, countFrameSize, frame, 0, offset - countFrameSize);
        if (running.get()) {
            // The same end-byte check used for the stats decides whether the copy is returned.
            if ((frameBuffer[countFrameSize + 1] == jpegStart[1])
                    && (frameBuffer[offset - 1] == jpegEnd[1])) {
                return frame;
            }
        }
        return null;
    }

    /**
     * Sends keepAliveCommand from the control socket to the camera's port 58168; with no socket it
     * does nothing, and a failed send is ignored.
     */
    public void sendKeepAlive() {
        try {
            if (controlSocket != null) {
                DatagramPacket keepaliveCommand = new DatagramPacket(keepAliveCommand, keepAliveCommand.length, address, 58168);
                controlSocket.send(keepaliveCommand);
            }
        } catch (final Exception e) {
        }
    }

}
