/*
 * Each call captures the screenshot utility's scroll view, passing true while it can still scroll
 * down and false for the capture once the bottom is reached.
 */
package app.screenshot;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.note.util.ScreenshotUtil;

public final class ScreenshotScrollConsumer implements Consumer {

    public final ScreenshotUtil screenshotUtil;

    @Override
    public final void accept(Object object) {
        ScreenshotUtil util = this.screenshotUtil;
        // keep capturing while the view can still scroll down
        if (util.scrollView.canScrollVertically(1)) {
            util.captureView(util.scrollView, true);
            return;
        }
        util.captureView(util.scrollView, false);
        // After the last capture the recorded content height is raised to at least 1920.
        if (util.contentHeight < 1920) {
            util.contentHeight = 1920;
        }
        throw null;
    }

    public ScreenshotScrollConsumer(ScreenshotUtil screenshotUtil) {
        this.screenshotUtil = screenshotUtil;
    }
}
