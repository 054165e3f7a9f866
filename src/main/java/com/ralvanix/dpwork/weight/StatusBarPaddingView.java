/*
 * A View whose height is always the value from DensityUtil.getStatusBarHeight and whose width
 * follows the parent's width spec, so it can serve as a spacer the height of the status bar.
 * onMeasure runs both specs through resolveWidth and resolveHeight and sets the result, replacing
 * whatever super.onMeasure chose.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.DensityUtil;

public class StatusBarPaddingView extends View {


    public StatusBarPaddingView(Context context) {
        super(context);
        init(context);
    }

    public StatusBarPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusBarPaddingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {

    }


    /**
     * Each of the three MeasureSpec modes has its own case, so the spec's own height is never
     * used; an exact 100-pixel spec still yields the status bar height.
     */
    public final int resolveHeight(int height, int heightMeasureSpec) {
        int mMode = MeasureSpec.getMode(heightMeasureSpec);
        int mSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (mMode) {
            case MeasureSpec.EXACTLY:
                height = DensityUtil.getStatusBarHeight(getContext());
                break;
            case MeasureSpec.AT_MOST:
                height = DensityUtil.getStatusBarHeight(getContext());
                break;
            case MeasureSpec.UNSPECIFIED:
                height = DensityUtil.getStatusBarHeight(getContext());
                break;
        }
        return height;
    }

    /**
     * AT_MOST and EXACTLY take the spec size; UNSPECIFIED takes the larger of the suggested
     * minimum and the spec size, e.g. a minimum of 40 and a size of 0 gives 40.
     */
    public final int resolveWidth(int width, int widthMeasureSpec) {
        int mMode = MeasureSpec.getMode(widthMeasureSpec);
        int mSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (mMode) {
            case MeasureSpec.AT_MOST:
                width = mSize;
                break;
            case MeasureSpec.EXACTLY:
                width = mSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = Math.max(width, mSize);
                break;
        }
        return width;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        width = resolveWidth(width, widthMeasureSpec);
        height = resolveHeight(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
