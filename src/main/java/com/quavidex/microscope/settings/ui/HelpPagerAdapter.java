/*
 * Serves the help pages from the HelpActivity's fragments array, one fragment per position.
 */
package com.quavidex.microscope.settings.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavidex.microscope.settings.activity.HelpActivity;

/**
 * The help pages, one a tab.
 */
public final class HelpPagerAdapter extends FragmentPagerAdapter {
    public final HelpActivity activity;

    public HelpPagerAdapter(HelpActivity activity, FragmentManager manager, int behavior) {
        super(manager, behavior);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The array is read on each call, so it must be filled before the ViewPager asks;
        // FragmentPagerAdapter calls getItem only for a page it has not yet added.
        return activity.fragments[position];
    }

    @Override
    public int getCount() {
        // The page count is the array length, and the tab layout needs as many tabs for positions
        // to line up.
        return activity.fragments.length;
    }
}
