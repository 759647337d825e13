package com.quavidex.microscope.note.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures a scrolling view piece by piece; ScreenshotScrollConsumer drives it.
 */
public class ScreenshotUtil {
    public final View scrollView;
    public final List<Bitmap> pieces = new ArrayList<>();
    public int contentHeight;

    public ScreenshotUtil(View scrollView) {
        this.scrollView = scrollView;
    }

    /** Draws the visible part of the view, then scrolls one screen on when more follows. */
    public void captureView(View view, boolean scrollNext) {
        Bitmap piece = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(piece);
        // Shifting by the current scroll puts the visible area at the bitmap origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        pieces.add(piece);
        // Each piece adds the full view height, so three pieces of 800 px give 2400 even if the
        // last scroll moved less.
        contentHeight += view.getHeight();
        if (scrollNext) {
            view.scrollBy(0, view.getHeight());
        }
    }
}
