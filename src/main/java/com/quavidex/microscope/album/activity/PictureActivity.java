/*
 * Shows one photo passed as a MediaEntity extra, with its date and 12-hour time, and offers close,
 * share, delete and a popup of further actions. initData formats the timestamp, loads the image
 * with Glide and registers with EventBus; onDestroy unregisters. Deleting removes the database row
 * and the file, then posts EVENT_MEDIA_DELETE. The screen also finishes itself when an
 * EVENT_MOVE_MEDIA event arrives.
 */
package com.quavidex.microscope.album.activity;

import com.bumptech.glide.Glide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import app.album.ui.PictureMoveClickListener;
import app.album.popup.ActionPopup;


import com.quavidex.baselibrary.utils.AppUtil;
import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.R;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivityPictureBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureActivity extends BaseActivity<ActivityPictureBinding> {
    public MediaEntity media;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present; a null media fails at getTimestamp below.
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        SimpleDateFormat sdf;
        // Chinese locales get a year-month-day pattern with Chinese unit characters; all others
        // get day, abbreviated English month and year.
        if (AppUtil.isZh(this)) {
            sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        } else {
            sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }
        String datetime = sdf.format(new Date(media.getTimestamp()));
        binding.tvName.setText(datetime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());
        // HOUR gives the 12-hour value, 0 to 11, where noon and midnight give 0 and display as 12.
        // The AM or PM string is picked from AM_PM, where 0 means AM.
        int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        // Worked example: 13:05 gives HOUR 1 and AM_PM 1, so the pm string gets 1 and 5; 00:30
        // gives HOUR 0, shown as 12, with the am string.
        if (calendar.get(Calendar.AM_PM) == 0) {
            binding.tvTime.setText(getString(R.string.am, hour, minute));
        } else {
            binding.tvTime.setText(getString(R.string.pm, hour, minute));
        }
        Glide.with(this).load(media.getPath()).into(binding.photoView);

        // The guard matters because EventBus throws when an object that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_close) {
            finish();
        } else if (v.getId() == R.id.lyt_share) {
            // 分享
            Intent shareIntent = new Intent();
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.quavidex.microscope.fileprovider", new File(media.getPath()));
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // These flags let the app chosen in the chooser read and write through the content URI
            // without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_dialog_title)));
        } else if (v.getId() == R.id.lyt_delete) {
            // The row is removed before the file, and the event is posted so subscribers can
            // refresh before this screen closes.
            DBManager.getInstance().deleteMedia(media);
            File file = new File(media.getPath());
            if (file.exists()) {
                file.delete();
            }
            EventBus.getDefault().post(new CommonEvent("EVENT_MEDIA_DELETE"));
            finish();
        } else if (v.getId() == R.id.lyt_more) {
            // 更多操作
            ActionPopup actionPopup = new ActionPopup(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getDisplay().getRealMetrics(displayMetrics);
            int[] location = new int[2];
            binding.lytMore.getLocationOnScreen(location);
            // The popup sits 178dp from the right screen edge. For y, heightPixels - (heightPixels
            // - top) reduces to the button's top, so y = location[1] - dp2px(116); with a top of
            // 2000 and dp2px(116) = 348, y is 1652.
            int x = displayMetrics.widthPixels - DensityUtil.dp2px(178);
            int y = displayMetrics.heightPixels - (displayMetrics.heightPixels - location[1]) - DensityUtil.dp2px(116);
            actionPopup.showAtLocation(binding.lytMore, Gravity.NO_GRAVITY, x, y);
            // The click listener is attached after the popup is shown and receives this activity.
            actionPopup.clickListener = new PictureMoveClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity being
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivery on the main thread lets finish run on the UI thread; messages other than
     * EVENT_MOVE_MEDIA are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        if ("EVENT_MOVE_MEDIA".equals(event.getMessage())) {
            finish();
        }
    }
}
