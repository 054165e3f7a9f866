/*
 * A RecyclerView whose every constructor ends by calling init, which hides both scroll bars and
 * disables over-scroll, so XML-inflated and code-built instances behave alike.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DpRecyclerView extends RecyclerView {

    public DpRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public DpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DpRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Being final, it cannot be overridden by a subclass, which matters because it runs from
     * inside the constructors.
     */
    public final void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

}
