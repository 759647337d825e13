package app.main.listener;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.common.activity.MainActivity;

public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    /**
     * Casts the value to Throwable, so anything else throws ClassCastException; nothing is logged.
     */
    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        int none = MainActivity.NONE;
        error.toString();
    }
}
