/*
 * Rx filter, the counterpart of the not-previewing check, passing an item only while the
 * activity's isPreviewing flag is true.
 */
package app.observe;

import io.reactivex.functions.Predicate;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class PreviewingPredicate implements Predicate {

    public final ObserveActivity activity;

    @Override
    public final boolean test(Object object) {
        return this.activity.isPreviewing;
    }

    public PreviewingPredicate(ObserveActivity obj) {
        this.activity = obj;
    }
}
