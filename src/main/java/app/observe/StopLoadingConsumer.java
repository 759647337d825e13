/*
 * Turns the activity's loading indicator off for any item by calling setLoading(false); the item's
 * value is not used.
 */
package app.observe;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class StopLoadingConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        this.activity.setLoading(false);
    }

    public StopLoadingConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
