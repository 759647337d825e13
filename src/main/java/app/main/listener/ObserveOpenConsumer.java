/*
 * Consumer that starts ObserveActivity from the held MainActivity for each value it receives. The
 * value is cast to Boolean, so any other type throws ClassCastException, and the screen opens for
 * true and false alike.
 */
package app.main.listener;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;

import com.quavidex.microscope.common.activity.MainActivity;
import com.quavidex.microscope.observe.activity.ObserveActivity;


public final class ObserveOpenConsumer implements Consumer {

    public final MainActivity activity;

    public ObserveOpenConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Context context = activity;
        Boolean allow = (Boolean) o;
        context.startActivity(new Intent(context, ObserveActivity.class));
    }
}
