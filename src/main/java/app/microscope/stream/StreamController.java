package app.microscope.stream;

import app.observe.PreviewStopConsumer;
import app.observe.PreviewingPredicate;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StreamController implements StreamListener {

    public static final ThreadPoolExecutor executor;
    public static StreamController instance;

    static {
        executor = new ThreadPoolExecutor(4, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public c.a.j.b_2 streamSubscription;
    public c.a.j.b_2 timerSubscription;
    public CameraLink camera;
    public Map<InetAddress, String> devices;
    public boolean streaming;

    public boolean reading;
    public int missedFrames;
    public byte[] lastFrame ;
    public long lastFrameTime ;
    public ViewCallback callback;

    public StreamController() {

        camera = null;
        devices = null;
        streaming = false;
        reading = false;

        lastFrame = null;
        lastFrameTime = 0;

    }

    public static StreamController getInstance() {
        if (instance == null) {
            instance = new StreamController();
        }
        return instance;
    }


    public void stop() {

        disposeStream();
        this.reading = false;
        this.stopStreaming();

        if (this.camera != null) {
            this.camera.running.set(false);
            if (this.camera.videoSocket != null) {
                try {
                    DatagramPacket stopCommand = new DatagramPacket(CameraLink.stopCommand, CameraLink.stopCommand.length, this.camera.address, 58080);
                    this.camera.videoSocket.send(stopCommand);
                } catch (final Exception e) {
                    e.getMessage();
                } finally {
                    this.camera.videoSocket.close();
                }
            }

            if (this.camera.controlSocket != null) {
                this.camera.controlSocket.close();
            }

            this.camera.listener = null;
            this.camera = null;
        }

        if (callback != null) {
            ObserveActivity activity = (ObserveActivity) callback;
            boolean centerDevice = activity.streamReady;

            if (centerDevice) {
                c.a.c_2.h(centerDevice).i(c.a.i.a.a_2.a()).e(new PreviewingPredicate(activity)).k(new PreviewStopConsumer(activity), c.a.m.b.a_2.e, c.a.m.b.a_2.c, c.a.m.b.a_2.d);
            }
        }
    }

    public void startDiscovery() {
        this.disposeTimer();
        this.disposeStream();

        c.a.a_2 interval = c.a.a_2.a(0L, 60L, 0L, 1L, TimeUnit.SECONDS);
        c.a.h scheduler = c.a.o.a_2.b_4;
        final int bufferSize = c.a.a_2.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        c.a.m.b.b_2.a(bufferSize, "bufferSize");
        c.a.m.e.a.g flowable = new c.a.m.e.a.g(interval, scheduler, false, bufferSize);
        StreamMissingPredicate predicate = new StreamMissingPredicate(this);
        c.a.m.e.a.d_2 recovery = new c.a.m.e.a.d_2(flowable, predicate);
        streamSubscription = recovery.b(new DeviceDiscovery(this), c.a.m.b.a_2.e, c.a.m.b.a_2.c, c.a.m.e.a.e_2.INSTANCE);
    }

    public void startStreaming(){
        if (this.streaming)
            return;
        executor.execute(new StreamLoop(this));

        this.disposeTimer();
        long timerInterval=2;

        TimeUnit unit = TimeUnit.SECONDS;
        c.a.h scheduler = c.a.o.a_2.a;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        c.a.m.e.b.k interval = new c.a.m.e.b.k(Math.max(0L, timerInterval), Math.max(0L, timerInterval), unit, scheduler);
        timerSubscription = interval.e(new StreamIdlePredicate(this)).j(new StreamRestarter(this));
    }

    public final void disposeTimer() {
        c.a.j.b_2 timer=this.timerSubscription;
        if (timer != null && !timer.g()) {
            this.timerSubscription.e();
            this.timerSubscription = null;
        }
    }

    public final void disposeStream() {
        c.a.j.b_2 stream=this.streamSubscription;
        if (stream != null && !stream.g()) {
            this.streamSubscription.e();
        }
        this.streamSubscription = null;
    }

    public void stopStreaming() {
        this.disposeTimer();
        this.streaming = false;
    }

   public interface ViewCallback {

    }
}
