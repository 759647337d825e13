/*
 * Moves the help ViewPager to the page of each tab the user selects.
 */
package com.quavidex.microscope.settings.ui;

import com.google.android.material.tabs.TabLayout;
import com.quavidex.microscope.settings.activity.HelpActivity;

/**
 * Shows the page of the tab selected.
 */
public final class TabHelpSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HelpActivity activity;

    public TabHelpSelectedListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position and page index are the same, so tab 2 shows page 2; HelpPageChangeListener
        // keeps the tabs in step the other way.
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to do here: the newly selected tab's own callback moves the page.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
