package com.quavidex.microscope.note.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's list; it keeps its top on screen and the editor's touch-focus callback.
 */
public class RichRecyclerView extends RecyclerView {
    /**
     * This class only stores baseY; nothing in it reads the value.
     */
    public int baseY;
    public TouchFocusListener touchFocusListener;

    public RichRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseY(int baseY) {
        this.baseY = baseY;
    }

    public void setOnTouchFocusListener(TouchFocusListener listener) {
        touchFocusListener = listener;
    }

    /**
     * Declares no methods, so a listener here carries no callbacks.
     */
    public interface TouchFocusListener {
    }
}
