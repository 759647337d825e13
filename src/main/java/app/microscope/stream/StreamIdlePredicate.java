/*
 * Passes a timer tick only while controller.streaming is false, so StreamRestarter runs only after
 * the stream loop has ended.
 */
package app.microscope.stream;

import io.reactivex.functions.Predicate;

public final class StreamIdlePredicate implements Predicate {
    public final StreamController controller;

    @Override
    public final boolean test(final Object o) {
        if (!controller.streaming) {
            return true;
        }
        return false;
    }

    public StreamIdlePredicate(final StreamController controller) {
        this.controller = controller;
    }
}
