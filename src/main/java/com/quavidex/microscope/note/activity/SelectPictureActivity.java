/*
 * Shows stored media of type 1 in a three-column grid and closes when the user taps home or when a
 * CommonEvent with message EVENT_SELECT_PICTURE is posted. initData sizes each cell from the real
 * screen width, gives the adapter a SelectPictureListener bound to this activity, loads the list
 * from DBManager and registers with the default EventBus. onDestroy unregisters before the base
 * teardown.
 */
package com.quavidex.microscope.note.activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import note.listeners.SelectPictureListener;

import com.quavidex.baselibrary.utils.DensityUtil;
import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.common.db.DBManager;
import com.quavidex.microscope.common.db.MediaEntity;
import com.quavidex.microscope.databinding.ActivitySelectPictureBinding;
import com.quavidex.microscope.note.adapter.SelectPictureAdapter;
import com.quavidex.microscope.note.adapter.SelectPictureItemDecoration;
import com.quavidex.microscope.R;


import java.util.List;

public class SelectPictureActivity extends BaseActivity<ActivitySelectPictureBinding> {

    public SelectPictureAdapter adapter;

    @Override
    public ViewBinding inflateBinding() {
        return ActivitySelectPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.all_picture);

        binding.selectPictureList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.selectPictureList.addItemDecoration(new SelectPictureItemDecoration());
        DisplayMetrics dm = new DisplayMetrics();
        getDisplay().getRealMetrics(dm);
        // item间隔*2+行左右padding*2
        int space = DensityUtil.dp2px(15) * 2 + DensityUtil.dp2px(20) * 2;
        // Three cells share what is left after the gaps and padding; e.g. on a 1080-pixel screen
        // where 15dp and 20dp come to 45 and 60 pixels, space is 210 and each cell is 290 pixels,
        // with integer division dropping any remainder.
        int width = (dm.widthPixels - space) / 3;
        adapter = new SelectPictureAdapter(this, width);
        adapter.listener = new SelectPictureListener(this);
        binding.selectPictureList.setAdapter(adapter);

        List<MediaEntity> media = DBManager.getInstance().getMediaByType(1);
        adapter.pictures.addAll(media);

        // The guard keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Any other CommonEvent message is ignored; with no thread mode given, the event arrives on
     * whichever thread posted it.
     */
    @Subscribe
    public void onEvent(CommonEvent event) {
        if ("EVENT_SELECT_PICTURE".equals(event.getMessage())) {
            finish();
        }
    }
}
