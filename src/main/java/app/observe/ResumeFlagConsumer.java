/*
 * Sets the activity's captureReady flag to true when any item arrives, the same effect as the
 * record flag consumer.
 */
package app.observe;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class ResumeFlagConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        this.activity.captureReady = true;
    }

    public ResumeFlagConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
