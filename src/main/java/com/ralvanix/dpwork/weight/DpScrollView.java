/*
 * A ScrollView whose every constructor ends in init, which turns off both scroll bars and the
 * over-scroll effect, whichever way the view is created.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DpScrollView extends ScrollView {

    public DpScrollView(Context context) {
        super(context);
        init(context);
    }

    public DpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DpScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs after the superclass constructor has read its attributes, so these settings win over
     * any scroll-bar or over-scroll values given in XML.
     */
    public final void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

}
