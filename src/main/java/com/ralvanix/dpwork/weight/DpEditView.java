/*
 * An AppCompatEditText whose three constructors each pass their arguments to the superclass and
 * then call init, so every way of creating it goes through one hook.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DpEditView extends AppCompatEditText {

    public DpEditView(Context context) {
        super(context);
        init(context);
    }

    public DpEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DpEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The body is empty, so the widget behaves exactly like AppCompatEditText.
     */
    public final void init(Context context) {

    }

}
