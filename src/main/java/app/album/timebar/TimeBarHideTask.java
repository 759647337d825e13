/*
 * Runnable that calls setActive(false) on the held time bar when run, so it can be posted to
 * deactivate it later.
 */
package app.album.timebar;

import com.quavidex.microscope.album.widget.MyTimeBar;

public final class TimeBarHideTask implements Runnable {
    public final MyTimeBar timeBar;

    @Override
    public final void run() {
        timeBar.setActive(false);
    }

    public TimeBarHideTask(MyTimeBar timeBar) {
        this.timeBar = timeBar;
    }
}
