/*
 * Passes each received Integer zoom level to the activity's MJPEG view through setZoom, the level
 * the frame renderer crops by.
 */
package app.observe;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class ZoomConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        Integer zoom = (Integer) object;
        activity.binding.mjpegView.setZoom(zoom);
    }

    public ZoomConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
