/*
 * A SurfaceView that registers itself as its own surface callback and fills the surface with the
 * background color when the surface is created or resized. The destroyed flag tracks whether the
 * surface exists: it starts true and surfaceCreated clears it, so other code can read it before
 * locking a canvas. The view also holds a zoom level clamped to 0..10, a paint, source and
 * destination rectangles, and an optional cached bitmap.
 */
package com.quavidex.microscope.observe.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.quavidex.microscope.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 处理MJPEG格式画面的显示
 */
public class MJPEGView extends SurfaceView implements SurfaceHolder.Callback {

    public boolean destroyed = true;

    public final RectF floatBounds;

    public SurfaceHolder holder;

    public final Rect dstRect;
    public final Rect srcRect;
    public Paint paint;

    public Bitmap cacheBitmap;

    public final int backgroundColor;

    public Bitmap getCacheBitmap() {
        // Returns null instead of a recycled bitmap, so callers never get one that can no longer
        // be drawn; a null cache also gives null.
        return cacheBitmap != null && cacheBitmap.isRecycled() ? null : cacheBitmap;
    }

    public MJPEGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = context.getResources().getColor(R.color.surface_background);

        floatBounds = new RectF();
        srcRect = new Rect();
        dstRect = new Rect();

        paint = new Paint();
        paint.setAntiAlias(true);

        new Rect();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // 添加surface生命周期回调
        holder = getHolder();
        holder.addCallback(this);
    }

    public int zoom = 0;

    /**
     * Clamps to 0..10: -3 becomes 0, 15 becomes 10, and 7 stays 7.
     */
    public void setZoom(int zoom) {
        if (zoom < 0) {
            this.zoom = 0;
        } else if (zoom > 10) {
            this.zoom = 10;
        } else {
            this.zoom = zoom;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // 准备完毕
        destroyed = false;

        this.holder = holder;

        // Fills the new surface with the background color at once, so it shows that color before
        // anything else is drawn.
        Canvas canvas = this.holder.lockCanvas();
        canvas.drawColor(backgroundColor);
        this.holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(backgroundColor);
        this.holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only marks the surface as gone; after this returns, the holder's canvas must not be
        // locked.
        destroyed = true;
    }
}
