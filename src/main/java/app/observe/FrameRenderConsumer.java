/*
 * Decodes each received image byte array and draws it on the activity's MJPEG view surface. It
 * crops the source area by the view's zoom level and scales the frame to the view height, centred
 * horizontally. The decoded bitmap is also stored as the view's cacheBitmap, which other code
 * reads as the latest frame.
 */
package app.observe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import io.reactivex.functions.Consumer;

import com.quavidex.microscope.observe.activity.ObserveActivity;
import com.quavidex.microscope.observe.widget.MJPEGView;

public final class FrameRenderConsumer implements Consumer {

    public final ObserveActivity activity;

    @Override
    public final void accept(Object object) {
        byte[] data = (byte[]) object;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        MJPEGView view = activity.binding.mjpegView;
        // A frame that fails to decode gives a null bitmap and is dropped, as is every frame once
        // the view is marked destroyed.
        if (bitmap != null && !bitmap.isRecycled() && !view.destroyed) {
            view.cacheBitmap = bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int zoom = view.zoom;
            // pick the source area of the frame according to the zoom level
            if (zoom == 10) {
                // Zoom 10 uses a fixed 120 by 80 window around the frame centre, whatever the
                // frame size.
                Rect src = view.srcRect;
                int centerX = width / 2;
                int centerY = height / 2;
                src.set(centerX - 60, centerY - 40, centerX + 60, centerY + 40);
            } else if (zoom == 0) {
                view.srcRect.set(0, 0, width, height);
            } else {
                Rect src = view.srcRect;
                int centerX = width / 2;
                // Other non-zero levels trim zoom*52 from the width and zoom*34 from the height;
                // for a 640x480 frame at zoom 2 the source becomes (52,34)-(588,446).
                int halfWidth = (width - zoom * 52) / 2;
                int centerY = height / 2;
                int halfHeight = (height - zoom * 34) / 2;
                src.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            }
            // scale to the view height and center horizontally
            float scale = view.getHeight() * 1.0F / height;
            float viewCenterX = view.getWidth() / 2.0F;
            // The destination width follows the whole frame width, not the cropped source width,
            // so the crop is stretched to fill it.
            float halfScaledWidth = width * scale / 2.0F;
            view.floatBounds.set((int) (viewCenterX - halfScaledWidth), 0.0F, (int) (viewCenterX + halfScaledWidth), view.getHeight());
            Rect dirty = view.dstRect;
            RectF dst = view.floatBounds;
            dirty.set((int) dst.left, (int) dst.top, (int) dst.right, (int) dst.bottom);
            // Only the destination rectangle is locked as the dirty region; lockCanvas returns
            // null when the surface is unavailable, and the frame is then skipped.
            Canvas canvas = view.holder.lockCanvas(view.dstRect);
            if (canvas != null) {
                canvas.drawBitmap(view.cacheBitmap, view.srcRect, view.floatBounds, null);
                view.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public FrameRenderConsumer(ObserveActivity obj) {
        this.activity = obj;
    }
}
