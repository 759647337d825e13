/*
 * Turns its own text and caret changes into calls on one RichTextListener. The constructor
 * registers the editor as its own TextWatcher, afterTextChanged forwards the full text, and
 * onSelectionChanged forwards the caret while the editor has focus.
 */
package com.quavidex.microscope.note.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An editor that reports its text and caret to its RichTextListener.
 */
public class RichEditText extends AppCompatEditText implements TextWatcher {
    public RichTextListener richTextListener;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setonRichTextListener(RichTextListener listener) {
        richTextListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // With no listener set, changes are dropped. The focus check limits caret reports to the
        // editor that currently holds focus.
        if (richTextListener != null && hasFocus()) {
            richTextListener.onSelectionChanged(this, selStart, selEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (richTextListener != null) {
            // Runs for every change, including text set from code, and hands over the whole
            // current text rather than the changed range.
            richTextListener.onTextChanged(this, s.toString());
        }
    }

    public interface RichTextListener {
        void onTextChanged(RichEditText editText, String text);

        void onSelectionChanged(RichEditText editText, int start, int end);
    }
}
