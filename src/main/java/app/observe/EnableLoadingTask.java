/*
 * Rx action that turns the observe screen's loading indicator on when it runs, by calling
 * setLoading(true) on the held activity.
 */
package app.observe;

import io.reactivex.functions.Action;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class EnableLoadingTask implements Action {

    public final ObserveActivity activity;

    @Override
    public final void run() {
        this.activity.setLoading(true);
    }

    public EnableLoadingTask(ObserveActivity obj) {
        this.activity = obj;
    }
}
