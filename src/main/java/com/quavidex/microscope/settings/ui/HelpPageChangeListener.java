/*
 * Keeps the help tabs in step with swipes of the ViewPager.
 */
package com.quavidex.microscope.settings.ui;

import androidx.viewpager.widget.ViewPager;

import com.quavidex.microscope.settings.activity.HelpActivity;

/**
 * Selects the tab of the page swiped to.
 */
public final class HelpPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HelpActivity activity;

    public HelpPageChangeListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pages and tabs share indexes, so page 2 selects tab 2; TabHelpSelectedListener does the
        // same in the other direction.
        activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(position));
    }
}
