/*
 * Builds the help screen: a row of five icon tabs above a ViewPager with five help pages. The tab
 * icons and page fragments list the same five subjects in the same order. The pager adapter and
 * both listeners are given this activity, whose iconIds and fragments arrays are public. fragments
 * is assigned before the adapter is attached. All tabs are added before the tab listener is
 * registered, so no selection made while adding them reaches that listener.
 */
package com.quavidex.microscope.settings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.quavidex.microscope.settings.ui.HelpPageChangeListener;
import com.quavidex.microscope.settings.ui.HelpPagerAdapter;
import com.quavidex.microscope.settings.ui.TabHelpSelectedListener;

import com.quavidex.microscope.common.activity.BaseActivity;
import com.quavidex.microscope.databinding.ActivityHelpBinding;
import com.quavidex.microscope.databinding.TabHelpBinding;
import com.quavidex.microscope.settings.fragment.AccessFragment;
import com.quavidex.microscope.settings.fragment.LensFragment;
import com.quavidex.microscope.settings.fragment.MirrorFragment;
import com.quavidex.microscope.settings.fragment.OtherFragment;
import com.quavidex.microscope.settings.fragment.ReturnFragment;
import com.google.android.material.tabs.TabLayout;
import com.quavidex.microscope.R;

/**
 * 说明界面
 */
public class HelpActivity extends BaseActivity<ActivityHelpBinding> {

    public static final int DEFAULT_TAB_INDEX = 0;

    public int[] iconIds;

    public Fragment[] fragments;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTitleBar2().setTitle(R.string.help);

        // One icon per help page, in page order.
        iconIds = new int[]{R.drawable.ic_help_lens,
                R.drawable.ic_help_mirror, R.drawable.ic_help_access,
                R.drawable.ic_help_return, R.drawable.ic_help_other};
        int length = iconIds.length;
        for (int i = 0; i < length; i++) {
            int iconId = iconIds[i];
            // Each tab gets its own freshly inflated custom view, because one view can only have a
            // single parent.
            TabLayout.Tab tab = binding.tabLayout.newTab();
            TabHelpBinding tabBinding = TabHelpBinding.inflate(getLayoutInflater());
            tabBinding.icon.setImageResource(iconId);
            tab.setCustomView(tabBinding.getRoot());
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabHelpSelectedListener(this));

        // 初始化Fragments
        fragments = new Fragment[]{new LensFragment(), new MirrorFragment(),
                new AccessFragment(), new ReturnFragment(), new OtherFragment()};

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED; neighbouring pages kept by the pager stay at STARTED.
        binding.viewPager.setAdapter(new HelpPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        binding.viewPager.addOnPageChangeListener(new HelpPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the home button is handled, and it closes the screen; other clicks do nothing.
        if (v.getId() == R.id.home) {
            finish();
        }
    }
}
