package com.quavidex.microscope.album.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import app.album.popup.ActionPopup;
import app.album.ui.VideoMoveClickListener;
import app.media.player.CacheHolder;
import app.media.storage.MediaPlayerHolder;
import b.e.a.a.b1.k;
import b.e.a.a.b1.s;
import b.e.a.a.d1.i;
import b.e.a.a.f1.g;
import b.e.a.a.f1.l;
import b.e.a.a.f1.p;
import b.e.a.a.f1.r;
import b.e.a.a.i0;
import b.e.a.a.j0;
import b.e.a.a.l0;
import b.e.a.a.m0;
import b.e.a.a.s0;
import b.e.a.a.t0;
import b.e.a.a.u;
import b.e.a.a.u0.a_2;
import b.e.a.a.w;
import b.e.a.a.x;
import b.e.a.a.y0.e_2;
import b.e.a.a.z;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityVideoBinding;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 视频播放
 */
public class VideoActivity extends BaseActivity implements m0.a_2 {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    public MediaEntity media;

    public s0 player;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen is kept on during playback. The controller timeout of 3600000 ms is one hour,
        // so the controls effectively stay visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        SimpleDateFormat formatter;
        if (AppUtil.isZh(this)) {
            formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        } else {
            formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
        String date = formatter.format(new Date(media.getTimestamp()));
        ((ActivityVideoBinding) binding).titleText.setText(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());
        // HOUR is 12-hour based (0–11), so the AM/PM choice selects which format string is used.
        // Noon and midnight show as 0.
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {
            ((ActivityVideoBinding) binding).timeText.setText(getString(2131623970, hour, minute));
        } else {
            ((ActivityVideoBinding) binding).timeText.setText(getString(2131624149, hour, minute));
        }

        MediaPlayerHolder playerHolder = MediaPlayerHolder.Holder.instance;
        // The player lives in a process-wide holder and is reused across activity instances. It is
        // only built when none exists yet.
        if (playerHolder.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            w renderersFactory = new w(this);
            u loadControl = new u();
            Looper looper = Looper.myLooper();
            // The player is bound to the calling thread's looper, falling back to the main looper.
            Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
            a_2.a_3 collectorFactory = new a_2.a_3();
            g sharedInstance;
            // created once and shared by every player
            synchronized (CacheHolder.class) {
                if (CacheHolder.instance == null) {
                    p.a_2 builder = new p.a_2(this);
                    CacheHolder.instance = new p(builder.a, builder.b_4, builder.c, builder.d, builder.e);
                }
                sharedInstance = CacheHolder.instance;
            }
            s0 player = new s0(this, renderersFactory, trackSelector, loadControl, null, sharedInstance,
                    collectorFactory, playerLooper);
            playerHolder.player = player;
            player.O();
            player.c.p(0);
        }
        player = playerHolder.player;

        ((ActivityVideoBinding) binding).playerView.setPlayer(player);
        ((ActivityVideoBinding) binding).controlView.setShowTimeoutMs(3600000);
        ((ActivityVideoBinding) binding).controlView.setPlayer(player);

        String path = media.getPath();
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // The data source factory is created once and cached alongside the player. If the package
        // lookup fails, the user agent keeps "?" as the version.
        if (playerHolder.dataSourceFactory == null) {
            String versionName = "?";
            try {
                String packageName = getPackageName();
                versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // keep the placeholder version
            }
            String userAgent = "Xin/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10.6";
            playerHolder.dataSourceFactory = new r(this, userAgent);
        }
        l.a_2 factory = playerHolder.dataSourceFactory;
        e_2 extractorsFactory = new e_2();
        b.e.a.a.f1.u loadErrorPolicy = new b.e.a.a.f1.u();
        k mediaSource = new s(uri, factory, extractorsFactory, loadErrorPolicy, null, 1048576, null);
        player.O();
        b.e.a.a.b1.p oldMediaSource = player.w;
        // When a previous media source exists, it is released from the shared player, and every
        // period still tracked by the analytics collector gets a release callback before the
        // source is replaced.
        if (oldMediaSource != null) {
            oldMediaSource.e(player.m);
            a_2 collector = player.m;
            ArrayList<a_2.b_2> periodInfos = new ArrayList<>(collector.d.a);
            for (a_2.b_2 info : periodInfos) {
                collector.J(info.c, info.a);
            }
        }
        player.w = mediaSource;
        mediaSource.g(player.d, player.m);
        b.e.a.a.v0.k audioFocusManager = player.n;
        // This keeps the current play-when-ready state. Audio focus is requested only when
        // playback will start and focus is not already held.
        boolean playWhenReady = player.k();
        int playerCommand;
        if (playWhenReady) {
            if (audioFocusManager.d != 0) {
                audioFocusManager.a(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }
        player.N(player.k(), playerCommand);
        z internalPlayer = player.c;
        // The internal seek and position state is reset, and playback restarts from an empty
        // timeline at position 0, before the new source is prepared on the playback thread. The
        // counter increments to mark the pending prepare.
        internalPlayer.s = null;
        internalPlayer.u = 0;
        internalPlayer.v = 0;
        internalPlayer.w = 0L;
        b.e.a.a.b1.p.a_2 periodId = internalPlayer.t.d(internalPlayer.n, internalPlayer.a_5);
        t0 timeline = t0.a_5;
        i0 playbackInfo = new i0(timeline, null, periodId, 0L, -9223372036854775807L,
                2, false, TrackGroupArray.d, internalPlayer.b_4, periodId,
                0L, 0L, 0L);
        internalPlayer.p = true;
        internalPlayer.o++;
        internalPlayer.f.g.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        internalPlayer.O(playbackInfo, false, 4, 1, false);

        player.O();
        // addIfAbsent keeps a reused player from collecting duplicate listeners from this
        // activity.
        player.c.h.addIfAbsent(new b.e.a.a.p.a_2(this));

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131230912) {
            finish();
        } else if (v.getId() == 2131230965) {
            Intent intent = new Intent();
            Uri uri = FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(media.getPath()));
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, getString(2131624166)));
        } else if (v.getId() == 2131230941) {
            // The current video is removed from the database and from disk. The event lets the
            // list screen reload, and this screen closes because its media no longer exists.
            DBManager.getInstance().deleteMedia(media);
            File file = new File(media.getPath());
            if (file.exists()) {
                file.delete();
            }
            EventBus.getDefault().post(new CommonEvent("EVENT_VIDEO_DELETE"));
            finish();
        } else if (v.getId() == 2131230955) {
            ActionPopup popup = new ActionPopup(this);
            DisplayMetrics metrics = new DisplayMetrics();
            getDisplay().getRealMetrics(metrics);
            int[] coordinate = new int[2];
            ((ActivityVideoBinding) binding).bottomLayout.getLocationOnScreen(coordinate);
            int x = metrics.widthPixels - DensityUtil.dp2px(178);
            int y = metrics.heightPixels - (metrics.heightPixels - coordinate[1]) - DensityUtil.dp2px(116);
            popup.showAtLocation(((ActivityVideoBinding) binding).bottomLayout, Gravity.NO_GRAVITY, x, y);
            popup.clickListener = new VideoMoveClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // A moved video is no longer at this path, so the player screen closes.
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The shared player is not released. This activity's listener is removed and playback is
        // paused, so the next instance can reuse the player.
        if (player != null) {
            player.O();
            player.c.z(this);
            if (player.G()) {
                player.e(false);
            }
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void x(boolean isLoading) {
        l0.j(this, isLoading);
    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void e(int repeatMode) {
        l0.d(this, repeatMode);
    }

    @Override
    public void C(boolean shuffleModeEnabled) {
        l0.a(this, shuffleModeEnabled);
    }

    @Override
    public void z(j0 playbackParameters) {
        l0.c(this, playbackParameters);
    }

    @Override
    public void h(int reason) {
        l0.g(this, reason);
    }

    @Override
    public void n(x error) {
        l0.e(this, error);
    }

    @Override
    public void c() {
        l0.i(this);
    }

    @Override
    public void u(TrackGroupArray trackGroups, i trackSelections) {
        l0.l(this, trackGroups, trackSelections);
    }

    @Override
    public void l(t0 timeline, Object manifest, int reason) {
        l0.k(this, timeline, manifest, reason);
    }

    @Override
    public void g(boolean isLoading) {
        l0.b(this, isLoading);
    }

    @Override
    public void m(int state) {
        l0.h(this, state);
    }
}
