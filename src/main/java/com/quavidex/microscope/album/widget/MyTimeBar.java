/*
 * Extends ExoPlayer's DefaultTimeBar and listens to its own scrub events. The scrubber starts
 * hidden. Starting a drag cancels any pending hide and shows the scrubber, and stopping a drag
 * posts the hide task 3000 ms later.
 */
package com.quavidex.microscope.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import app.album.timebar.TimeBarHideTask;

/**
 * The video controls' time bar: its scrubber shows while it is dragged and hides 3 s after.
 */
public class MyTimeBar extends DefaultTimeBar implements TimeBar.OnScrubListener {
    public final TimeBarHideTask hideTask = new TimeBarHideTask(this);

    public MyTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addListener(this);
        setActive(false);
    }

    public void setActive(boolean active) {
        if (active) {
            showScrubber();
        } else {
            hideScrubber(false);
        }
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // Removing the pending task keeps a quick second drag from being hidden mid-scrub.
        removeCallbacks(hideTask);
        setActive(true);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        postDelayed(hideTask, 3000);
    }
}
