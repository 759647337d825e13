/*
 * Drives the live camera screen from the activity lifecycle. onResume registers this activity as
 * the StreamController callback, starts discovery and polls until a preview is running. onPause
 * stops any recording, then the poll and the stream. A photo is written straight from the last
 * frame the stream kept, and a recording runs a 100 ms tick until it is stopped and the shared
 * encoder is finished. A photo and a stopped recording both clear captureReady and show the save
 * dialog, and a one-second timer then runs a consumer on the main thread, so the buttons start
 * nothing new before then.
 */
package com.quavidex.microscope.observe.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavidex.libvideo.VideoEncoder;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityObserveBinding;
import com.quavidex.microscope.observe.dialog.SaveDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.microscope.stream.EncoderConfig;
import app.microscope.stream.StreamController;
import app.observe.EnableLoadingTask;
import app.observe.PreviewingPredicate;
import app.observe.RecordErrorLogger;
import app.observe.RecordFlagConsumer;
import app.observe.RecordTickConsumer;
import app.observe.ResumeFlagConsumer;
import app.observe.StopLoadingConsumer;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The live view: finds the camera, shows its frames, takes photos and records videos.
 */
public class ObserveActivity extends BaseActivity<ActivityObserveBinding> implements StreamController.ViewCallback {

    /** Set while the screen is left: discovery then starts no preview, and stop ends it. */
    public boolean streamReady;
    /** While set, the stream keeps its latest frame for a photo. */
    public boolean canCapture;
    /**
     * Last frame kept by the stream while canCapture is set; takePhoto writes these bytes
     * unchanged as a .jpg and does nothing while the field is null.
     */
    public byte[] latestFrame;
    public boolean isPreviewing;
    /** While set, the camera's zoom reports reach the view. */
    public boolean isObserving;
    /** Cleared by a photo or a recording until its save dialog has had its time. */
    public boolean captureReady = true;
    /**
     * True between startRecord and stopRecord; onPause and the record button read it to decide
     * whether a stop is due.
     */
    public boolean recording;
    /**
     * Set on every onResume and disposed in onPause, so a pause before the preview starts also
     * ends the 200 ms poll.
     */
    public Disposable loadingSubscription;
    /**
     * Set by startRecord and disposed by stopRecord, so stopRecord relies on startRecord having
     * run first.
     */
    public Disposable recordSubscription;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityObserveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.start_observe);
    }

    @Override
    public void onResume() {
        super.onResume();
        streamReady = false;
        isObserving = true;
        canCapture = true;
        StreamController controller = StreamController.getInstance();
        // The callback is set before discovery starts, so the controller's first reports already
        // reach this screen; onPause clears it again after stop.
        controller.callback = this;
        // loading shows while the camera is searched for, until the preview starts
        Completable.fromAction(new EnableLoadingTask(this)).subscribe();
        // Polls every 200 ms on the main thread and keeps only the first tick PreviewingPredicate
        // accepts, so StopLoadingConsumer runs at most once per resume.
        loadingSubscription = Observable.interval(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .filter(new PreviewingPredicate(this)).take(1).subscribe(new StopLoadingConsumer(this));
        controller.startDiscovery();
    }

    @Override
    public void onPause() {
        // A running recording is stopped first, so its encoder is finished before controller.stop
        // runs.
        if (recording) {
            stopRecord();
        }
        streamReady = true;
        isObserving = false;
        canCapture = false;
        loadingSubscription.dispose();
        StreamController controller = StreamController.getInstance();
        controller.stop();
        controller.callback = null;
        super.onPause();
    }

    public void setLoading(boolean loading) {
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            finish();
        } else if (v.getId() == R.id.iv_capture) {
            takePhoto();
        } else if (v.getId() == R.id.iv_record) {
            // The record button toggles: stopping is always allowed, but a new recording waits
            // until captureReady is set again after the last save.
            if (recording) {
                stopRecord();
            } else if (captureReady) {
                startRecord();
            }
        }
    }

    /** Writes the latest frame, a JPEG, into the app's Pictures folder and adds it as a picture. */
    public void takePhoto() {
        // Read once into a local, so the null check and the write use the same array even if the
        // stream replaces the field in between.
        byte[] frame = latestFrame;
        if (!captureReady || frame == null) {
            return;
        }
        // Cleared before the write so a second tap during the save is ignored; after a successful
        // save ResumeFlagConsumer runs one second later.
        captureReady = false;
        long time = System.currentTimeMillis();
        // Named by the current epoch milliseconds, e.g. a time of 12345 gives 12345.jpg, and the
        // same time is stored in the row.
        String fileName = time + ".jpg";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(frame);
        } catch (IOException e) {
            // On a failed write the flag is restored and no row or dialog is added, so the buttons
            // work again at once.
            captureReady = true;
            return;
        }
        // Album id 1 and media type 1 are the same values the tests use for a picture row in the
        // first album.
        DBManager.getInstance().insertNewMedia(new MediaEntity(1, file.getAbsolutePath(), fileName, 1, time));
        new SaveDialog().showDialog(getSupportFragmentManager());
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeFlagConsumer(this));
    }

    public void startRecord() {
        recording = true;
        binding.ivRecord.setSelected(true);
        binding.tvRecordTime.setVisibility(View.VISIBLE);
        // Every 100 ms the tick consumer runs on the main thread; an error goes to
        // RecordErrorLogger because an onError consumer is supplied.
        recordSubscription = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordTickConsumer(this), RecordErrorLogger.INSTANCE);
    }

    public void stopRecord() {
        recording = false;
        // Cleared so neither a photo nor a new recording starts until RecordFlagConsumer runs one
        // second later.
        captureReady = false;
        recordSubscription.dispose();
        binding.ivRecord.setSelected(false);
        binding.tvRecordTime.setVisibility(View.GONE);
        // The encoder lives in the EncoderConfig singleton and may be null if encoding never
        // started; it is cleared after stopEncode so a later stop finds nothing to stop.
        VideoEncoder encoder = EncoderConfig.getInstance().encoder;
        if (encoder != null) {
            encoder.stopEncode();
            EncoderConfig.getInstance().encoder = null;
        }
        new SaveDialog().showDialog(getSupportFragmentManager());
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecordFlagConsumer(this));
    }
}
