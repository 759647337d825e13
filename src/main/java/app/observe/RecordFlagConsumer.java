/*
 * Sets the activity's captureReady flag to true whenever any item arrives; nothing in this class
 * clears it again.
 */
package app.observe;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class RecordFlagConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        this.activity.captureReady = true;
    }

    public RecordFlagConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
