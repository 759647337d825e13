/*
 * Rx filter that passes an item only while the activity's isObserving flag is set; the item itself
 * is not examined.
 */
package app.observe;

import io.reactivex.functions.Predicate;

import com.quavidex.microscope.observe.activity.ObserveActivity;

public final class ObserveFlagPredicate implements Predicate {

    public final ObserveActivity activity;

    @Override
    public final boolean test(Object object) {
        return this.activity.isObserving;
    }

    public ObserveFlagPredicate(ObserveActivity obj) {
        this.activity = obj;
    }
}
