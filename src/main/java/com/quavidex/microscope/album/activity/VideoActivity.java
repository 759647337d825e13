/*
 * Plays one video file and shows its capture date and time, with share, delete and move actions.
 * The ExoPlayer instance and its data source factory live in the MediaPlayerHolder singleton: the
 * first activity instance creates them and later instances reuse them. initData binds the player
 * to both views, prepares a progressive source for the file and listens for player events.
 * onDestroy detaches the player and pauses it without releasing it. Deleting posts
 * EVENT_VIDEO_DELETE so list screens reload, and an incoming EVENT_MOVE_MEDIA closes this screen.
 */
package com.quavidex.microscope.album.activity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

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
import app.media.storage.MediaPlayerHolder;

import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityVideoBinding;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 视频播放
 */
public class VideoActivity extends BaseActivity<ActivityVideoBinding> implements Player.EventListener {

    @Override
    public ViewBinding inflateBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    public MediaEntity media;

    /**
     * Local handle to the holder's player; initData sets it and onDestroy clears it.
     */
    public SimpleExoPlayer player;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the display awake while this screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        SimpleDateFormat formatter;
        // Chinese locales get a year-month-day pattern; all others get "dd MMM yyyy" in English.
        if (AppUtil.isZh(this)) {
            formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        } else {
            formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
        String date = formatter.format(new Date(media.getTimestamp()));
        binding.tvName.setText(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());
        // HOUR is 12-hour based (0–11), so the AM/PM choice selects which format string is used.
        // Noon and midnight show as 12.
        int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {
            binding.tvTime.setText(getString(R.string.am, hour, minute));
        } else {
            binding.tvTime.setText(getString(R.string.pm, hour, minute));
        }

        // The player is built only when the holder has none. Track selector, renderers and load
        // control are therefore created once and shared by later instances.
        MediaPlayerHolder playerHolder = MediaPlayerHolder.Holder.instance;
        if (playerHolder.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            Looper looper = Looper.myLooper();
            // Uses the calling thread's looper, or the main looper when that thread has none. The
            // player delivers its callbacks on this looper.
            Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
            // the builder shares one bandwidth meter between every player
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector)
                    .setLoadControl(loadControl).setLooper(playerLooper).build();
            playerHolder.player = player;
            // With repeat off, playback stops at the end of the video.
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        player = playerHolder.player;

        // Nothing here sets play-when-ready to true, so playback starts from the views' controls.
        binding.playerView.setPlayer(player);
        // 3,600,000 ms is one hour, which keeps the controls on screen.
        binding.controlView.setShowTimeoutMs(3600000);
        binding.controlView.setPlayer(player);

        String path = media.getPath();
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // The data source factory is cached in the holder like the player. Its user agent embeds
        // the app version, or "?" when the package lookup fails.
        if (playerHolder.dataSourceFactory == null) {
            String versionName = "?";
            try {
                String packageName = getPackageName();
                versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // keep the placeholder version
            }
            String userAgent = "Xin/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10.6";
            playerHolder.dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        }
        DataSource.Factory factory = playerHolder.dataSourceFactory;
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // Reads the local file URI through the cached factory and checks whether to continue
        // loading after each 1,048,576 bytes (1 MiB).
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
        // The shared player drops any previous source and prepares this one from position 0,
        // keeping its play-when-ready state.
        player.prepare(mediaSource);
        // A reused player keeps one copy of this activity as its listener.
        player.addListener(this);

        // Guarded against double registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_close) {
            finish();
        } else if (v.getId() == R.id.lyt_share) {
            Intent intent = new Intent();
            // Shares this one file as a FileProvider content URI, with grant flags so the receiver
            // can read it.
            Uri uri = FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(media.getPath()));
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, getString(R.string.share_dialog_title)));
        } else if (v.getId() == R.id.lyt_delete) {
            // Removes the row, then the file. It posts EVENT_VIDEO_DELETE so a list screen
            // subscribed to it reloads, and then closes.
            DBManager.getInstance().deleteMedia(media);
            File file = new File(media.getPath());
            if (file.exists()) {
                file.delete();
            }
            EventBus.getDefault().post(new CommonEvent("EVENT_VIDEO_DELETE"));
            finish();
        } else if (v.getId() == R.id.lyt_more) {
            ActionPopup popup = new ActionPopup(this);
            DisplayMetrics metrics = new DisplayMetrics();
            getDisplay().getRealMetrics(metrics);
            int[] coordinate = new int[2];
            binding.bottomLayout.getLocationOnScreen(coordinate);
            int x = metrics.widthPixels - DensityUtil.dp2px(178);
            // Same placement as the list screen: 116 dp above the bottom bar's top and 178 dp in
            // from the right edge.
            int y = metrics.heightPixels - (metrics.heightPixels - coordinate[1]) - DensityUtil.dp2px(116);
            popup.showAtLocation(binding.bottomLayout, Gravity.NO_GRAVITY, x, y);
            popup.clickListener = new VideoMoveClickListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Closes on any move event, whoever posted it; other messages are ignored.
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The shared player is not released. This activity's listener and views are removed and
        // playback is paused, so the next instance can reuse the player.
        if (player != null) {
            player.removeListener(this);
            binding.playerView.setPlayer(null);
            binding.controlView.setPlayer(null);
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
            player = null;
        }
        super.onDestroy();
    }

    /**
     * This override and the other listener overrides below forward to the interface defaults, and
     * onPlayerStateChanged is empty, so none of them changes playback.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }
}
