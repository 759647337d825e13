/*
 * Singleton Rx error handler for the timer stream; it takes the throwable, builds its string form
 * and drops it.
 */
package app.observe;

import io.reactivex.functions.Consumer;


public final class TimerErrorLogger implements Consumer {
    public static final TimerErrorLogger INSTANCE = new TimerErrorLogger();

    @Override
    public final void accept(Object object) {
        Throwable th = (Throwable) object;
        th.toString();
    }

    public TimerErrorLogger() {
    }
}
