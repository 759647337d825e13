/*
 * Placeholder screen with a title bar and a button that opens NoteEditorActivity on a new note. It
 * stays registered on the EventBus from initData until onDestroy and closes itself when an
 * EVENT_FINISH_EMPTY_ACTIVITY event arrives on the main thread.
 */
package com.quavidex.microscope.note.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.common.bean.CommonEvent;
import com.quavidex.microscope.databinding.ActivityNoteEmptyBinding;
import com.quavidex.microscope.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteEmptyActivity extends BaseActivity<ActivityNoteEmptyBinding> {

    @Override
    public ViewBinding inflateBinding() {
        return ActivityNoteEmptyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getTitleBar2();

        // Guarded so that a repeated initData does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            finish();
        } else if (view.getId() == R.id.addImage) {
            // A null note makes the editor start a new one.
            NoteEditorActivity.start(this, null);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Any other bus message is ignored here.
        if ("EVENT_FINISH_EMPTY_ACTIVITY".equals(event.getMessage())) {
            finish();
        }
    }
}
