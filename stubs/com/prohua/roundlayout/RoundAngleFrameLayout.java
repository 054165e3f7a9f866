// Stand-in for RoundLayout's RoundAngleFrameLayout (not served): a plain FrameLayout, corners not rounded.
package com.prohua.roundlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundAngleFrameLayout extends FrameLayout {
    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
