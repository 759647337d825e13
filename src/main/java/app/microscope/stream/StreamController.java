/*
 * Coordinates one camera session from a process-wide instance. startDiscovery polls for a device
 * once a second, DeviceDiscovery installs the CameraLink and calls startStreaming, and
 * startStreaming runs a StreamLoop plus a two-second timer that restarts the loop whenever
 * streaming has dropped. The volatile streaming and reading flags are how loops on other threads
 * are told to end. stop clears both flags, sends the stop command, closes the sockets and drops
 * the link.
 */
package app.microscope.stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import app.observe.PreviewStopConsumer;
import app.observe.PreviewingPredicate;
import com.quavidex.microscope.observe.activity.ObserveActivity;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StreamController implements StreamListener {

    public static final ThreadPoolExecutor executor;
    public static StreamController instance;

    static {
        // With an unbounded queue the pool never grows past its 4 core threads, and the 10-second
        // idle timeout applies only above that core, so extra tasks wait in the queue while four
        // long-running loops are busy.
        executor = new ThreadPoolExecutor(4, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /**
     * Discovery subscription from startDiscovery; DeviceDiscovery disposes it after linking a
     * camera.
     */
    public Disposable streamSubscription;
    /**
     * Restart timer created by startStreaming.
     */
    public Disposable timerSubscription;
    public CameraLink camera;
    public Map<InetAddress, String> devices;
    public volatile boolean streaming;

    public volatile boolean reading;
    /**
     * Count of consecutive failed control receives, kept by FrameReceiver.
     */
    public int missedFrames;
    public byte[] lastFrame ;
    /**
     * Time of the last non-null frame; 0 means none since the current StreamLoop began, which
     * holds off the two-second stall check.
     */
    public long lastFrameTime ;
    /**
     * Always cast to ObserveActivity where used, so any other implementation would fail with
     * ClassCastException.
     */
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
        // stopStreaming disposes the timer before streaming is cleared, so the restart timer
        // cannot start a new StreamLoop once the session ends.
        this.stopStreaming();

        if (this.camera != null) {
            // Clearing running makes readFrame return within one receive timeout, and closing the
            // sockets below also unblocks pending receives with a SocketException.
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
            boolean streamReady = activity.streamReady;

            if (streamReady) {
                Observable.just(streamReady).observeOn(AndroidSchedulers.mainThread()).filter(new PreviewingPredicate(activity)).subscribe(new PreviewStopConsumer(activity));
            }
        }
    }

    public void startDiscovery() {
        this.disposeTimer();
        this.disposeStream();

        // 60 ticks, the first at once and then one a second, observed on the io scheduler. Ticks
        // are handled one at a time, and after the last one discovery stops even if no camera
        // answered.
        Flowable<Long> interval = Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS);
        Flowable<Long> flowable = interval.observeOn(Schedulers.io());
        StreamMissingPredicate predicate = new StreamMissingPredicate(this);
        Flowable<Long> recovery = flowable.filter(predicate);
        streamSubscription = recovery.subscribe(new DeviceDiscovery(this));
    }

    public void startStreaming(){
        // streaming is set by StreamLoop itself, so this guard skips only once a loop is running.
        if (this.streaming)
            return;
        executor.execute(new StreamLoop(this));

        this.disposeTimer();
        long timerInterval=2;

        TimeUnit unit = TimeUnit.SECONDS;
        Observable<Long> interval = Observable.interval(timerInterval, timerInterval, unit, Schedulers.computation());
        // Every 2 seconds, if streaming has been cleared, StreamRestarter submits a fresh
        // StreamLoop.
        timerSubscription = interval.filter(new StreamIdlePredicate(this)).subscribe(new StreamRestarter(this));
    }

    public final void disposeTimer() {
        Disposable timer=this.timerSubscription;
        // Only a live timer is disposed and nulled, while disposeStream always nulls its field.
        if (timer != null && !timer.isDisposed()) {
            this.timerSubscription.dispose();
            this.timerSubscription = null;
        }
    }

    public final void disposeStream() {
        Disposable stream=this.streamSubscription;
        if (stream != null && !stream.isDisposed()) {
            this.streamSubscription.dispose();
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
