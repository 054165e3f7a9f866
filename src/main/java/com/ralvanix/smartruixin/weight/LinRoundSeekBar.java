/*
 * Draws a stepped level bar and turns touches and setter calls into a whole-number percentage
 * position. onMeasure fixes the outer and bar sizes as a side effect, then reruns init so the
 * track geometry matches them. A touch or setPosition call turns an x offset or a percentage into
 * position and clipWidth. onDraw paints every bar dimly, then repaints them brighter inside a clip
 * clipWidth pixels wide, so that fill is what shows progress. Changes reach an optional
 * TouchListener, and the setPositionInit variants wait for the next layout, when trackWidth is
 * known.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.DensityUtil;

/**
 * 阶梯式进度条，由 14 个逐渐升高的圆角矩形组成
 */

public class LinRoundSeekBar extends View {
    /**
     * The paints are rebuilt on every init call, so colours set on them from outside are replaced
     * at the next measure pass.
     */
    public Paint trackPaint;
    public Paint progressPaint;
    public Paint thumbPaint;
    public Paint borderPaint;

    public RectF progressRect;
    /**
     * Reused for every bar in onDraw, which overwrites all four edges each time, so the size init
     * gives it only matters before the first draw.
     */
    public RectF ticksRect;
    public Context context;

    public float viewWidth;
    public float viewHeight;
    /**
     * Offsets of the bar inside the view, computed in init from the measured sizes; they are
     * separate from the View's own padding, which only the measure methods add to the reported
     * size.
     */
    public float paddingLeft;
    public float paddingTop;

    /**
     * After init, barWidth and trackWidth hold the same value; updateFromTouch compares against
     * barWidth but scales by trackWidth.
     */
    public float barWidth;
    public float barHeight;
    public float trackHeight;
    public float trackWidth;

    public float thumbWidth;
    public float cornerRadius;

    /**
     * Touch offset in pixels from paddingLeft, clamped by updateFromTouch.
     */
    public float progress = 0;
    /**
     * Percentage of trackWidth truncated to an int; this is the value listeners receive.
     */
    public int position = 0;
    public boolean touchEnabled = true;
    /**
     * Pixel width of the bright fill drawn by onDraw, always set as trackWidth/100*position, so
     * the fill snaps to whole-percent steps.
     */
    public float clipWidth = 0;
    /**
     * Lowest percentage a touch can reach; updateFromTouch raises anything left of it to this
     * value.
     */
    public int maxPosition = 0;

    public float thumbOffset;
    public TouchListener touchListener;

    public LinRoundSeekBar(Context context) {
        super(context);
        init(context);
    }

    public LinRoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinRoundSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Runs from every constructor while all sizes are still 0, and again from onMeasure once the
     * measure methods have set viewWidth, barWidth, viewHeight and barHeight. With an EXACTLY
     * width and the fixed heights this centres the bar, giving paddingLeft 20dp and paddingTop
     * 10dp. It leaves position and clipWidth alone, so the fill keeps its pixel width across
     * re-measures.
     */
    public final void init(Context context) {

        this.context = context;
        paddingLeft = (viewWidth-barWidth)/2;
        paddingTop = (viewHeight-barHeight)/2;
        trackWidth = barWidth;
        trackHeight = barHeight;

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#33ffffff"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#99ffffff"));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColor(Color.parseColor("#55000000"));

        // Raw pixels, not converted through DensityUtil.
        cornerRadius=32;
        thumbWidth = DensityUtil.dip2px(context, 8.0F);

        float widthAll = trackWidth - 75 ;
        float widthItem = widthAll / 16 ;

        ticksRect = new RectF(paddingLeft, paddingTop,
                paddingLeft + widthItem, paddingTop + trackHeight);

        progressRect = new RectF(paddingLeft, paddingTop,
                paddingLeft + trackWidth, paddingTop + trackHeight);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * UNSPECIFIED returns the larger of the suggested minimum and the spec size and leaves
     * viewWidth and barWidth as they were. AT_MOST ignores the spec size and asks for 240dp plus
     * horizontal View padding, with a 200dp bar. EXACTLY takes the spec size with a bar 40dp
     * narrower, so both sized modes leave a 20dp margin on each side.
     */
    public final int measureWidth(int width, int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                width = Math.max(width, size);
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = DensityUtil.dip2px(context, 240.0F);
                barWidth  = DensityUtil.dip2px(context, 200.0F);

                width = (int) (viewWidth + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = size;
                barWidth  = size - DensityUtil.dip2px(context, 40.0F);
                width = size;
                break;
        }

        return width;
    }

    /**
     * Every mode sets a 50dp view and a 30dp bar, so the drawn geometry never follows the spec
     * height and only the returned value differs: EXACTLY returns the spec size, the other modes
     * 50dp plus vertical View padding.
     */
    public final int measureHeight(int height, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                viewHeight = DensityUtil.dip2px(context, 50.0F);
                barHeight = DensityUtil.dip2px(context, 30.0F);

                height = (int) (viewHeight + getPaddingTop()
                        + getPaddingBottom());
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = DensityUtil.dip2px(context, 50.0F);
                barHeight = DensityUtil.dip2px(context, 30.0F);

                height = (int) (viewHeight + getPaddingTop()
                        + getPaddingBottom());
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = DensityUtil.dip2px(context, 50.0F);
                barHeight = DensityUtil.dip2px(context, 30.0F);

                height =  size;
                break;
        }
        return height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int suggestedWidth = getSuggestedMinimumWidth();
        int suggestedHeight = getSuggestedMinimumHeight();
        // These calls also write the four size fields that the init call below reads, so they must
        // come first.
        int measuredWidth = measureWidth(suggestedWidth, widthMeasureSpec);
        int measuredHeight = measureHeight(suggestedHeight, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        // 尺寸确定后重新计算绘制区域
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are 26px apart, and 13 gaps take 338px, so the 14 ticks exactly fill trackWidth.
        // For example, trackWidth 800 gives ticks 33px wide. A track of 338px or less uses gaps
        // as wide as the ticks instead.
        float tickGap = trackWidth > 338 ? 26 : trackWidth / 27 ;
        float tickW =  (trackWidth-13*tickGap) /14 ;
        // Each bar is 1+tickH pixels taller than the one before. Bar 0 is half of trackHeight, and
        // bar 13's top lands tickH below paddingTop because trackHeight/2 - 13*(1+tickH) equals
        // tickH. For trackHeight 90, tickH is 32/14 ≈ 2.29, the step is 3.29px, and bar 13 stands
        // about 87.7px tall.
        float tickH =  (trackHeight/2 - 13) /14 ;
        // 绘制底色
        for (int i=0;i<14;i++){

            ticksRect.left = paddingLeft + (tickGap+tickW)*i ;
            ticksRect.right = ticksRect.left + tickW ;
            ticksRect.top = paddingTop + trackHeight/2 - (1+tickH)*i;
            ticksRect.bottom = paddingTop + trackHeight ;
            canvas.drawRoundRect(ticksRect, cornerRadius, cornerRadius, trackPaint);
        }

        // save and restore keep the progress clip from reaching later drawing on this canvas.
        canvas.save();
        // 设置截取区域，为进度区域
        canvas.clipRect(paddingLeft, paddingTop, paddingLeft + clipWidth, paddingTop + trackHeight);

        // 绘制进度部分
        for (int i=0;i<14;i++){

            // Same geometry as the first pass, so the bright bars sit exactly over the dim ones.
            ticksRect.left = paddingLeft + (tickGap+tickW)*i ;
            ticksRect.right = ticksRect.left + tickW ;
            ticksRect.top = paddingTop + trackHeight/2 - (1+tickH)*i;
            ticksRect.bottom = paddingTop + trackHeight ;
            canvas.drawRoundRect(ticksRect, cornerRadius, cornerRadius, progressPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true while disabled still claims the gesture, so the touches do not fall
        // through to the parent's onTouchEvent.
        if (!touchEnabled) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event updates position first, so both callbacks get the value under the
                // finger.
                updateFromTouch(event);
                if (this.touchListener != null) {
                    touchListener.onTouchDown(this.position);
                    touchListener.onProgressChanged(this.position);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                if (this.touchListener != null) {
                    touchListener.onProgressChanged(this.position);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.touchListener != null) {
                    touchListener.onTouchUp(this.position);
                }
                break;
        }
        return true;
    }

    public final void updateFromTouch(MotionEvent event) {
        // Starts as the raw offset, which can be negative or past the bar until the clamps below.
        this.progress = event.getX() - paddingLeft;

        // Lower bound in pixels, cut to a whole pixel: maxPosition 10 on a 600px track gives 60.
        float maxP  = (int)(maxPosition*(trackWidth/100));

        // Inside the range the offset is kept. The left clamp sets it to maxP, and at or past
        // barWidth it becomes the full trackWidth, which gives position 100.
        if(this.progress > maxP && this.progress < barWidth) {
            this.progressRect.right =paddingLeft + this.progress + (this.thumbWidth/2) ;
        } else if(this.progress<=maxP) {
            this.progress = maxP;
            this.progressRect.right =paddingLeft + this.progress ;
        } else if(this.progress>=barWidth){
            this.progress = trackWidth;
            this.progressRect.right = paddingLeft + this.progress;
        }

        // Truncation rounds down: on a 600px track an offset of 301 gives 50.17, so position is 50
        // and clipWidth 300, and the fill stops at the last whole percent rather than under the
        // finger.
        this.position = (int) (this.progress / this.trackWidth * 100);
        this.clipWidth = this.trackWidth / 100 * this.position;
        invalidate();

    }

    public void setHaveTouch(boolean haveTouch) {
        this.touchEnabled = haveTouch;
    }

    /**
     * Takes position as given, with no clamp to 0–100 or to maxPosition; 25 on a 600px track fills
     * 150px. Unlike setPosition2, it calls onProgressChanged.
     */
    public void setPosition(int position) {
        this.position = position;
        this.progress = this.trackWidth / 100 * position;
        this.progressRect.right = paddingLeft + this.progress + (this.thumbWidth/2);
        this.clipWidth = this.trackWidth / 100 * position;
        invalidate();
        if (this.touchListener != null) {
            touchListener.onProgressChanged(this.position);
        }
    }

    /**
     * Same update as setPosition but without the listener call, so a caller can set the value
     * without a callback.
     */
    public void setPosition2(int position) {
        this.position = position;
        this.progress = this.trackWidth / 100 * position;
        this.progressRect.right = paddingLeft + this.progress + (this.thumbWidth/2) ;
        this.clipWidth = this.trackWidth / 100 * position;
        invalidate();
    }

    /**
     * trackWidth stays 0 until onMeasure runs init, so the values are applied from a layout-change
     * listener that removes itself after its first call. If the view is already laid out, nothing
     * changes until the next layout pass. Once applied, it calls onProgressChanged.
     */
    public void setPositionInit(int position) {
        OnLayoutChangeListener listener = new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LinRoundSeekBar.this.position = position;
                LinRoundSeekBar.this.clipWidth = LinRoundSeekBar.this.trackWidth / 100 * LinRoundSeekBar.this.position;
                LinRoundSeekBar.this.progress = LinRoundSeekBar.this.trackWidth / 100 * LinRoundSeekBar.this.position;
                LinRoundSeekBar.this.progressRect.right = LinRoundSeekBar.this.paddingLeft + LinRoundSeekBar.this.progress + LinRoundSeekBar.this.thumbWidth/2;
                LinRoundSeekBar.this.thumbOffset =LinRoundSeekBar.this.paddingLeft + LinRoundSeekBar.this.progress;
                LinRoundSeekBar.this.invalidate();

                if (LinRoundSeekBar.this.touchListener != null) {
                    LinRoundSeekBar.this.touchListener.onProgressChanged(LinRoundSeekBar.this.position);
                }
                LinRoundSeekBar.this.removeOnLayoutChangeListener(this);
            }
        };
        this.addOnLayoutChangeListener(listener);
    }

    /**
     * Same deferred update as setPositionInit, without the callback.
     */
    public void setPositionInit2(int position) {
        OnLayoutChangeListener listener = new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LinRoundSeekBar.this.position = position;
                LinRoundSeekBar.this.clipWidth = LinRoundSeekBar.this.trackWidth / 100 * LinRoundSeekBar.this.position;
                LinRoundSeekBar.this.progress = LinRoundSeekBar.this.trackWidth / 100 * LinRoundSeekBar.this.position;
                LinRoundSeekBar.this.progressRect.right = LinRoundSeekBar.this.paddingLeft + LinRoundSeekBar.this.progress + LinRoundSeekBar.this.thumbWidth/2;
                LinRoundSeekBar.this.thumbOffset =LinRoundSeekBar.this.paddingLeft + LinRoundSeekBar.this.progress;
                LinRoundSeekBar.this.invalidate();

                LinRoundSeekBar.this.removeOnLayoutChangeListener(this);
            }
        };
        this.addOnLayoutChangeListener(listener);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Observer
     **/
    public interface TouchListener {
        /**
         * Called on ACTION_DOWN with position already moved to the touch point, just before
         * onProgressChanged.
         */
        void onTouchDown(int position);

        /**
         * Up does not re-read the touch point, so this gets the position left by the last down or
         * move.
         */
        void onTouchUp(int position);

        /**
         * Called for each down and move event, from setPosition, and from setPositionInit once its
         * layout arrives; never from setPosition2 or setPositionInit2.
         */
        void onProgressChanged(int position);
    }
}
