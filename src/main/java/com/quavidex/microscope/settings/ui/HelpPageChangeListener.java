package com.quavidex.microscope.settings.ui;

import androidx.viewpager.widget.ViewPager;

import com.quavidex.microscope.databinding.ActivityHelpBinding;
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
        ((ActivityHelpBinding) activity.binding).tabLayout.selectTab(((ActivityHelpBinding) activity.binding).tabLayout.getTabAt(position));
    }
}
