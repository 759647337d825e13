/*
 * Marks the activity as previewing and swaps the empty placeholder layout for the MJPEG view; the
 * received item's value is ignored.
 */
package app.observe;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class PreviewStateConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        activity.isPreviewing = true;
        activity.binding.layoutEmpty.setVisibility(View.GONE);
        activity.binding.mjpegView.setVisibility(View.VISIBLE);
    }

    public PreviewStateConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
