/*
 * Shared RxJava error consumer: it casts the value to Throwable and builds its string, discarding
 * the result.
 */
package app.main.listener;

import io.reactivex.functions.Consumer;


public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Object o) {
        // A value that is not a Throwable throws ClassCastException here.
        Throwable error = (Throwable) o;
        error.toString();
    }
}
