/*
 * An AppCompatTextView whose three constructors each pass their arguments to the superclass and
 * then call init, so every way of creating it goes through one hook.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DpTextView extends AppCompatTextView {

    public DpTextView(Context context) {
        super(context);
        init(context);
    }

    public DpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The body is empty, so the widget behaves exactly like AppCompatTextView.
     */
    public final void init(Context context) {

    }

}
