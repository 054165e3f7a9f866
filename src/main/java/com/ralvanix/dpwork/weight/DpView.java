/*
 * An abstract View that sizes itself from dimensions its subclass supplies, and that can run one
 * queued task when a message with a set code reaches its handler. The instance initializer runs
 * before each constructor body, so messageHandler already exists when initView is called.
 * onMeasure passes each MeasureSpec through resolveMeasureWidth and resolveMeasureHeight, which
 * call getMeasureWidth and getMeasureHeight for exact specs. onLayout then snaps the bounds back
 * to that measured size.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.ralvanix.dpwork.callback.UiTask;

public abstract class DpView extends View {

    /**
     * The message code the handler reacts to; it is a mutable static, so changing it affects every
     * instance.
     */
    public static int MESSAGE_WHAT = 105900;

    public DpView(Context context) {
        super(context);
        initView(context, null, -1);
    }

    public DpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public DpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    public abstract void initView(Context context, AttributeSet attrs, int defStyle);

    /**
     * The task run by the next matching message and then cleared, so it runs at most once per
     * assignment.
     */
    public UiTask pendingAction;

    public Handler messageHandler;

    // the handler is created and kept so messages can be sent to it
    {
        // Handler(Callback) binds to the looper of the constructing thread, so the view must be
        // built on a looper thread. Returning false passes other messages on to the Handler
        // itself.
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == MESSAGE_WHAT && pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                    return true;
                }
                return false;
            }
        });
    }

    public abstract int getMeasureWidth();

    public abstract int getMeasureHeight();

    /**
     * EXACTLY takes getMeasureWidth() rather than the spec size, AT_MOST takes the spec size,
     * UNSPECIFIED keeps the passed width; e.g. AT_MOST 300 gives 300.
     */
    public final int resolveMeasureWidth(int width, int widthMeasureSpec) {
        int mMode = MeasureSpec.getMode(widthMeasureSpec);
        int mSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (mMode) {
            case MeasureSpec.EXACTLY:
                width = getMeasureWidth();
                break;
            case MeasureSpec.AT_MOST:
                width = mSize;
                break;
        }
        return width;
    }

    public final int resolveMeasureHeight(int height, int heightMeasureSpec) {
        int mMode = MeasureSpec.getMode(heightMeasureSpec);
        int mSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (mMode) {
            case MeasureSpec.EXACTLY:
                height = getMeasureHeight();
                break;
            case MeasureSpec.AT_MOST:
                height = mSize;
                break;
        }
        return height;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // If the parent gave, say, 500 wide against a measured 200, the view re-lays itself 200
        // wide from the same left; the nested call then matches and stops.
        if (right - left != getMeasuredWidth() || bottom - top != getMeasuredHeight()) {
            layout(left, top, left + getMeasuredWidth(), top + getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        width = resolveMeasureWidth(width, widthMeasureSpec);
        height = resolveMeasureHeight(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
