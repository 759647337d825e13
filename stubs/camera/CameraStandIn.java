// Stand-in for the Wi-Fi microscope camera (a device): answers the discover command on UDP 58090,
// then sends generated JPEG frames, cut into the packets CameraLink.readFrame reads, to the
// finder's port 58080, and reports its zoom level to port 58168, for a bounded time.
// Run it as its own process: java camera.CameraStandIn [seconds] [zoom]
package camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import javax.imageio.ImageIO;

public class CameraStandIn implements Runnable {
    public static final int DISCOVERY_PORT = 58090;
    public static final int VIDEO_PORT = 58080;
    public static final int CONTROL_PORT = 58168;
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    private static final int PAYLOAD = 1468;

    public final long durationMillis;
    public volatile int zoom;
    public volatile boolean running = true;
    public volatile int framesSent;

    public CameraStandIn(long durationMillis, int zoom) {
        this.durationMillis = durationMillis;
        this.zoom = zoom;
    }

    public static void main(String[] args) {
        System.setProperty("java.awt.headless", "true");
        long seconds = args.length > 0 ? Long.parseLong(args[0]) : 60;
        new CameraStandIn(seconds * 1000, args.length > 1 ? Integer.parseInt(args[1]) : 0).run();
    }

    public Thread start() {
        Thread thread = new Thread(this, "camera-stand-in");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        long end = System.currentTimeMillis() + durationMillis;
        try (DatagramSocket discovery = new DatagramSocket(new InetSocketAddress(DISCOVERY_PORT));
             DatagramSocket sender = new DatagramSocket()) {
            discovery.setSoTimeout(200);
            InetAddress finder = null;
            byte[] buffer = new byte[64];
            long lastZoom = 0;
            int frameId = 0;
            while (running && System.currentTimeMillis() < end) {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                try {
                    discovery.receive(request);
                    if (request.getLength() == 4 && buffer[0] == 0x66 && buffer[1] == 0x39) {
                        finder = request.getAddress();
                        // from now on only glance for new requests between frames
                        discovery.setSoTimeout(1);
                        byte[] name = "MICROSCOPE".getBytes("UTF-8");
                        discovery.send(new DatagramPacket(name, name.length, request.getAddress(), request.getPort()));
                    }
                } catch (SocketTimeoutException ignored) {
                    // no one is looking for a camera right now
                }
                if (finder == null) {
                    continue;
                }
                sendFrame(sender, finder, ++frameId & 0xFF, frame(frameId));
                framesSent++;
                if (System.currentTimeMillis() - lastZoom > 1000) {
                    byte[] report = {100, 0, 0, 0, (byte) zoom, 0, 0, 0};
                    sender.send(new DatagramPacket(report, report.length, finder, CONTROL_PORT));
                    lastZoom = System.currentTimeMillis();
                }
            }
        } catch (IOException e) {
            System.err.println("camera stand-in: " + e);
        }
    }

    /** A test picture: a grey field with a block that moves with the frame number. */
    public static byte[] frame(int number) throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(60, 70, 80));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(new Color(230, 120, 30));
        g.fillRect((number * 8) % (WIDTH - 80), HEIGHT / 2 - 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Packet header: [0] frame id, [1] 1 on the last packet, [2] packet index from 1, [3] unused. */
    public static void sendFrame(DatagramSocket socket, InetAddress to, int frameId, byte[] jpeg) throws IOException {
        int packets = (jpeg.length + PAYLOAD - 1) / PAYLOAD;
        for (int i = 0; i < packets; i++) {
            int length = Math.min(PAYLOAD, jpeg.length - i * PAYLOAD);
            byte[] packet = new byte[length + 4];
            packet[0] = (byte) frameId;
            packet[1] = (byte) (i == packets - 1 ? 1 : 0);
            packet[2] = (byte) (i + 1);
            System.arraycopy(jpeg, i * PAYLOAD, packet, 4, length);
            socket.send(new DatagramPacket(packet, packet.length, to, VIDEO_PORT));
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
