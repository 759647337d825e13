package app.observe;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;

/**
 * Receives recording stream errors; it only converts the throwable to a string and otherwise
 * ignores it.
 */
public final class RecordErrorLogger implements Consumer {
    public static final RecordErrorLogger INSTANCE = new RecordErrorLogger();

    @Override
    public final void accept(Object object) {
        Throwable th = (Throwable) object;
        int i = ObserveActivity.STATE_IDLE;
        th.toString();
    }

    public RecordErrorLogger() {
    }
}
