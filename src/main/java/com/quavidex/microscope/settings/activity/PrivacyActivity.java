/*
 * Shows the privacy terms and user agreement screen: it inflates its layout, sets the title and
 * closes when the home button is clicked.
 */
package com.quavidex.microscope.settings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.databinding.ActivityPrivacyBinding;
import com.quavidex.microscope.R;

/**
 * 隐私条款和用户协议
 */
public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {

    @Override
    public ViewBinding inflateBinding() {
        return ActivityPrivacyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getTitleBar2().setTitle(R.string.privacy);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == R.id.home) {
            finish();
        }
    }
}
