/*
 * A touch pad view turns drags into two values from 0 to 100, one for horizontal movement and one
 * for vertical. ACTION_DOWN records the start point and the current values. The first movement
 * past 50dp on either axis locks the gesture to that axis, and the locked value then changes by
 * the drag distance divided by a step size. onMeasure sets the view and track sizes and then calls
 * init, which derives the step sizes from them. The listener gets changing values during moves and
 * the final value on release; setHasTouch(false) makes all three touch handlers return at once.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.DensityUtil;

/**
 * 水平/垂直方向滑动调节数值的控件
 */
public class TouchLinView extends View {
    public Context context;
    public float viewWidth;
    public float viewHeight;
    /**
     * Set only by measureWidth and measureHeight; both are 0 until the first measure.
     */
    public float trackLength;
    public float thumbSize;

    public int verticalValue = 0;
    public int horizontalValue = 0;
    /**
     * Copies of trackLength and thumbSize taken by init; stepX and stepY are one thirtieth of
     * each, in pixels per value unit.
     */
    public float lengthX;
    public float lengthY;
    public float stepX;
    public float stepY;

    /**
     * Touch-down position, used as the origin for both direction detection and drag distance.
     */
    public float downX;
    public float downY;

    /**
     * Values at touch-down. Each move is applied to these rather than added up, so the result
     * depends only on the distance from the start point.
     */
    public int startVertical = 0;
    public int startHorizontal = 0;

    /**
     * 触摸滑动事件监听
     */
    public OnTouchLinListener listener;

    /**
     * When false, onTouchEvent still consumes touches, but the handlers change nothing.
     */
    public boolean hasTouch = true;

    /**
     * 移动方向
     * -1:未确定，1：水平，2：水平，3：垂直，4：垂直
     */
    public int direction = -1;

    public TouchLinView(Context context) {
        super(context);
        init(context);
    }


    public TouchLinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public TouchLinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A drag across the full length moves the value by 30. Example: a trackLength of 200dp at
     * density 2 is 400px, so stepX is about 13.3px, and a 100px drag right from 10 gives 10 + 7.5,
     * truncated to 17. The vertical step comes from thumbSize: 20dp at density 2 is 40px, so stepY
     * is about 1.33px.
     */
    public final void init(Context context) {
        this.context = context;
        this.lengthX = trackLength;
        this.lengthY = thumbSize;
        stepX = lengthX / 30F;
        stepY = lengthY / 30F;
    }


    /**
     * Sets both values directly, without any listener call; the next ACTION_DOWN starts from them,
     * and they are not checked against 0–100 here.
     */
    public void setProgress(int vertical, int horizontal) {
        this.verticalValue = vertical;
        this.horizontalValue = horizontal;

    }

    /**
     * Also stores viewHeight and thumbSize for init; wrap-content and unspecified heights both use
     * a 50dp view with a 20dp thumbSize, plus vertical padding.
     */
    public final int measureHeight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                viewHeight = DensityUtil.dp2px(context, 50);
                thumbSize = DensityUtil.dp2px(context, 20);
                result = (int) (viewHeight + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = specSize;
                // 40dp less than the exact height, e.g. 60dp gives 20dp, the same as the default.
                // Heights of 40dp or less use the default.
                thumbSize = specSize - DensityUtil.dp2px(context, 40);
                if (thumbSize <= 0) thumbSize = DensityUtil.dp2px(context, 20);
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = DensityUtil.dp2px(context, 50);
                thumbSize = DensityUtil.dp2px(context, 20);
                result = (int) (viewHeight + getPaddingTop() + getPaddingBottom());
                break;
        }
        return result;
    }

    public final int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            // Wrap-content uses a 240dp view and a 200dp track, plus horizontal padding.
            case MeasureSpec.AT_MOST:
                viewWidth = DensityUtil.dp2px(context, 240);
                trackLength = DensityUtil.dp2px(context, 200);
                result = (int) (viewWidth + getPaddingLeft() + getPaddingRight());
                break;
            // An exact width keeps 40dp out of the track; for example, 300dp gives a 260dp
            // trackLength. There is no floor here, so 40dp or less gives a trackLength of 0 or
            // below.
            case MeasureSpec.EXACTLY:
                viewWidth = specSize;
                trackLength = specSize - DensityUtil.dp2px(context, 40);
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // Uses the default viewWidth and trackLength.
                viewWidth = DensityUtil.dp2px(context, 240);
                trackLength = DensityUtil.dp2px(context, 200);
                result = Math.max(defaultWidth, specSize);
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        int width = measureWidth(defaultWidth, widthMeasureSpec);
        int height = measureHeight(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // init has to run after both measure methods so the steps use the sizes just measured.
        init(context);
    }

    /**
     * 记录按下到起始变量
     * @param event 触摸事件对象
     */
    public final void recordTouchStart(MotionEvent event) {
        // Resets direction so each gesture picks its axis afresh.
        if (!hasTouch) return;
        downX = event.getX();
        downY = event.getY();
        startVertical = verticalValue;
        startHorizontal = horizontalValue;
        direction = -1;
    }

    /**
     * 滑动中改变读取值
     * @param event 触摸事件对象
     */
    public final void handleMove(MotionEvent event) {
        if (!hasTouch) return;
        float moveX = event.getX();
        float moveY = event.getY();
        //对于容错进行处理
        if (direction == -1) {
            // No value changes until the finger is more than 50dp from the down point on some
            // axis. The checks run in order, so if one event crosses both thresholds, the vertical
            // direction wins.
            if (downX + DensityUtil.dp2px(context, 50) < moveX) {
                //向右滑动被认定为水平
                direction = 1;
            }
            if (downX - DensityUtil.dp2px(context, 50) > moveX) {
                //向左滑动被认定为水平
                direction = 2;
            }
            if (downY - DensityUtil.dp2px(context, 50) > moveY) {
                //向上滑动被认定为垂直
                direction = 3;
            }
            if (downY + DensityUtil.dp2px(context, 50) < moveY) {
                //向下滑动被认定为垂直
                direction = 4;
            }
        }
        // Once the direction is locked, only its axis counts, even if the finger later moves
        // further along the other one.
        if (direction == 3 || direction == 4) {
            float move = Math.abs(moveY - downY) / stepY;
            // Dragging down lowers verticalValue and dragging up raises it, clamped to 0–100, with
            // direction rewritten to 3 or 4 for the current side. Because of the threshold, the
            // first vertical change is already large: 50dp at density 2 is 100px, and 100 / 1.33
            // gives 75 units.
            if (moveY > downY) {
                if (startVertical - move < 0) {
                    verticalValue = 0;
                } else {
                    verticalValue = (int) (startVertical - move);
                }
                direction = 3;
            } else {
                if (startVertical + move > 100) {
                    verticalValue = 100;
                } else {
                    verticalValue = (int) (startVertical + move);
                }
                direction = 4;
            }
            if (listener != null)
                listener.onVerticalChanging(verticalValue);
        } else if (direction == 1 || direction == 2) {
            // Dragging right raises and dragging left lowers horizontalValue, clamped to 0–100 and
            // truncated to an int.
            float move = Math.abs(moveX - downX) / stepX;
            if (moveX > downX) {
                if (startHorizontal + move > 100) {
                    horizontalValue = 100;
                } else {
                    horizontalValue = (int) (startHorizontal + move);
                }
                direction = 1;
            } else {
                if (startHorizontal - move < 0) {
                    horizontalValue = 0;
                } else {
                    horizontalValue = (int) (startHorizontal - move);
                }
                direction = 2;
            }
            if (listener != null)
                listener.onHorizontalChanging(horizontalValue);
        }
    }


    /**
     * 松开时改变读取值
     * @param event 触摸事件对象
     */
    public final void handleRelease(MotionEvent event) {
        // Uses the same detection and arithmetic as handleMove on the lift point but reports
        // through the Changed callbacks; a release that never passed 50dp reports nothing.
        if (!hasTouch) return;
        float moveX = event.getX();
        float moveY = event.getY();
        //对于容错进行处理
        if (direction == -1) {
            if (downX + DensityUtil.dp2px(context, 50) < moveX) {
                //向右滑动被认定为水平
                direction = 1;
            }
            if (downX - DensityUtil.dp2px(context, 50) > moveX) {
                //向左滑动被认定为水平
                direction = 2;
            }
            if (downY - DensityUtil.dp2px(context, 50) > moveY) {
                //向上滑动被认定为垂直
                direction = 3;
            }
            if (downY + DensityUtil.dp2px(context, 50) < moveY) {
                //向下滑动被认定为垂直
                direction = 4;
            }
        }
        if (direction == 3 || direction == 4) {
            float move = Math.abs(moveY - downY) / stepY;
            if (moveY > downY) {
                if (startVertical - move < 0) {
                    verticalValue = 0;
                } else {
                    verticalValue = (int) (startVertical - move);
                }
                direction = 3;
            } else {
                if (startVertical + move > 100) {
                    verticalValue = 100;
                } else {
                    verticalValue = (int) (startVertical + move);
                }
                direction = 4;
            }
            if (listener != null)
                listener.onVerticalChanged(verticalValue);
        } else if (direction == 1 || direction == 2) {
            float move = Math.abs(moveX - downX) / stepX;
            if (moveX > downX) {
                if (startHorizontal + move > 100) {
                    horizontalValue = 100;
                } else {
                    horizontalValue = (int) (startHorizontal + move);
                }
                direction = 1;
            } else {
                if (startHorizontal - move < 0) {
                    horizontalValue = 0;
                } else {
                    horizontalValue = (int) (startHorizontal - move);
                }
                direction = 2;
            }
            if (listener != null)
                listener.onHorizontalChanged(horizontalValue);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps receiving the move and up events of each
        // gesture it starts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: /**第一次手指点击控件*/
                recordTouchStart(event);
                return true;
            case MotionEvent.ACTION_MOVE: /**手指按在控件上移动*/
                handleMove(event);
                return true;
            case MotionEvent.ACTION_UP:/**手指离开屏幕*/
                handleRelease(event);
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * 设置是否监听触摸
     * @param hasTouch 触摸开关
     */
    public void setHasTouch(boolean hasTouch) {
        // Takes effect at the next touch event, so a gesture already in progress stops updating at
        // once.
        this.hasTouch = hasTouch;
    }

    /**
     * 设置触摸监听
     */
    public void setTouchListener(OnTouchLinListener listener) {
        // A single listener is held; null silences the callbacks, since every call site checks it.
        this.listener = listener;
    }

    /**
     * 触摸滑动事件监听
     */
    public interface OnTouchLinListener {
        /**
         *  水平方向实时变化数值
         */
        void onHorizontalChanging(int horizontalValue);

        /**
         * 垂直方向实时变化数值
         */
        void onVerticalChanging(int verticalValue);

        /**
         * 垂直方向变化最终数值
         */
        void onVerticalChanged(int verticalValue);

        /**
         * 水平方向变化最终数值
         */
        void onHorizontalChanged(int horizontalValue);
    }
}
