/*
 * Singleton Rx error handler for the recording stream; it takes the throwable, builds its string
 * form and drops it.
 */
package app.observe;

import io.reactivex.functions.Consumer;


public final class RecordErrorLogger implements Consumer {
    public static final RecordErrorLogger INSTANCE = new RecordErrorLogger();

    @Override
    public final void accept(Object object) {
        Throwable th = (Throwable) object;
        th.toString();
    }

    public RecordErrorLogger() {
    }
}
