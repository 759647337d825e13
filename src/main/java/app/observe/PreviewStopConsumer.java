/*
 * Reverses the preview state: clears isPreviewing, turns the loading indicator off, and hides the
 * MJPEG view behind the empty placeholder layout again, ignoring the item.
 */
package app.observe;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class PreviewStopConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        activity.isPreviewing = false;
        activity.setLoading(false);
        activity.binding.mjpegView.setVisibility(View.GONE);
        activity.binding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    public PreviewStopConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
