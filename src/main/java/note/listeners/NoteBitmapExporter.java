/*
 * Renders every item of the editor's note list into one tall bitmap and emits it. Each adapter
 * position is bound into a new view holder, measured at the list's width with free height, and its
 * drawing cache is stored in an LruCache keyed by the position string while the heights are
 * summed. A bitmap of that total height is filled with the list's solid background color, if it
 * has one, and the cached item images are drawn top to bottom. It emits one value and never calls
 * onComplete.
 */
package note.listeners;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavidex.microscope.note.activity.NoteEditorActivity;
import com.quavidex.microscope.note.widget.RichRecyclerView;

public final class NoteBitmapExporter implements ObservableOnSubscribe {
    public final NoteEditorActivity activity;

    public NoteBitmapExporter(NoteEditorActivity act) {
        activity = act;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        RichRecyclerView recyclerView = activity.binding.noteList;
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        Bitmap result = null;

        if (recyclerViewAdapter != null) {
            int adapterCount = recyclerViewAdapter.getItemCount();
            int totalHeight = 0;
            Paint paint = new Paint();
            // maxMemory is in bytes, so dividing by 1024 gives KB and one eighth of that is the
            // limit; a 256 MB heap gives 32768.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            int cacheSize = maxMemory / 8;
            // sizeOf is not overridden, so each entry counts as 1 and the limit caps how many item
            // bitmaps are kept; evicted entries are skipped when drawing.
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);

            // Lay out every item off-screen and keep its drawing cache
            for (int i = 0; i < adapterCount; i++) {
                // A fresh holder for every position lets items that are scrolled off screen be
                // rendered as well, not only the visible children.
                RecyclerView.ViewHolder holder = recyclerViewAdapter.createViewHolder(recyclerView, recyclerViewAdapter.getItemViewType(i));
                recyclerViewAdapter.onBindViewHolder(holder, i);
                // Width is fixed to the list's width, and UNSPECIFIED height lets each item take
                // its full content height.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Laying the view out at the origin with its measured size is needed before
                // buildDrawingCache can capture it.
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap temp = holder.itemView.getDrawingCache();

                // An item with no drawing cache is left out of the image, but its height is still
                // added to totalHeight.
                if (temp != null) {
                    bitmapCache.put(String.valueOf(i), temp);
                }

                totalHeight += holder.itemView.getMeasuredHeight();
            }

            // With no items, totalHeight is 0 and createBitmap throws for the zero height.
            result = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Drawable background = recyclerView.getBackground();

            // Only a ColorDrawable background is copied, so any other background leaves the canvas
            // transparent.
            if (background instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) background;
                int color = lColorDrawable.getColor();
                canvas.drawColor(color);
            }

            int top = 0;

            // Stack the item bitmaps top to bottom
            for (int i = 0; i < adapterCount; i++) {
                // Missing entries are skipped and top is not advanced, so the next item moves up
                // into their slot.
                Bitmap drawingCache = bitmapCache.get(String.valueOf(i));
                if (drawingCache == null) {
                    continue;
                }
                canvas.drawBitmap(drawingCache, 0f, top, paint);
                top += drawingCache.getHeight();
                // Each item bitmap is recycled once it has been drawn and must not be used after
                // this point.
                drawingCache.recycle();
            }
        }

        // The composed bitmap goes to the subscriber, which is SaveNoteConsumer in
        // SaveNoteAction's chain.
        emitter.onNext(result);
    }
}
