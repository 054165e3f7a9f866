/*
 * Draws a horizontal slider with a rounded grey track, a green thumb and a fading grey halo, and
 * reports a 0–100 position. Each onMeasure stores the sizes, calls init() to rebuild track, thumb
 * and rectangles from them, then setNotPosition() to restore the thumb. Drags go through
 * updateTouch(), which clamps the thumb to the track and derives the position sent to the
 * YellowTouchListener on press, move and release.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.DensityUtil;

public class CurtainYellowExtSeekBar extends View {
    private Paint trackPaint, thumbPaint, strokePaint, glowPaint;
    private float trackWidth, trackHeight; // 进度条背景的宽度和高度
    private float trackLeft, trackTop; // 进度条背景的起始位置
    private float thumbX, thumbY; // 拖拽小球的位置
    private float trackLength; // 进度条背景的长度
    private float thumbRadius; // 小球的半径
    private float maxWidth; // 组件最大宽度
    private float maxHeight; // 组件最大高度
    private float minHeight; // 进度条背景的最小高度
    private float cornerRadius; // 圆角半径

    /**
     * Thumb offset from trackLeft in px; updateTouch and the setters keep it and position in step.
     */
    private float touchOffset = 0;
    RectF progressRect;
    RectF backgroundRect;//背景矩形
    private Context context;
    private YellowTouchListener touchListener;
    private int position = 0;

    /**
     * Floor for dragging, in percent of track width; 0 lets the thumb reach the start of the
     * track.
     */
    private int minPercent = 0;//最小百分比

    public CurtainYellowExtSeekBar(Context context) {
        super(context);
        init(context);
    }
    // 构造函数
    public CurtainYellowExtSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurtainYellowExtSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Three cases on the offset from trackLeft: inside the track the thumb follows the finger, at
     * or below the floor it snaps to the floor, and from trackLength up it snaps to the full
     * width. With trackWidth 300, an offset of 150 yields 50, 151 still yields 50 after
     * truncation, and any offset from 300 up yields 100.
     */
    private void updateTouch(MotionEvent event) {
        // 获取触摸点的 X 坐标
        touchOffset = (event.getX() - trackLeft);
        // 触摸点在最小值与轨道长度之间时，更新小球位置
        if (touchOffset > (int) (minPercent * (trackWidth / 100)) && touchOffset < trackLength) {
            progressRect.right = trackLeft + touchOffset + thumbRadius / 2;
            thumbX = trackLeft + touchOffset;
        } else if (touchOffset <= (int) (minPercent * (trackWidth / 100))) {
            touchOffset = (int) (minPercent * (trackWidth / 100));
            progressRect.right = trackLeft + (int) (minPercent * (trackWidth / 100));
            thumbX = trackLeft + (int) (minPercent * (trackWidth / 100));
        } else if (touchOffset >= trackLength) {
            touchOffset = trackWidth;
            progressRect.right = trackLeft + trackWidth;
            thumbX = trackLeft + trackWidth;

        }
        position = (int) ((touchOffset / trackWidth) * 100);

        invalidate();  // 重新绘制
    }
    // 初始化进度条、滑块及发光效果
    private void init(Context context) {
        // Runs once from the constructor, while all sizes are still 0, and again from every
        // onMeasure, recreating each Paint every time. With an EXACTLY width of 300 px, if 40 dp
        // is 120 px, trackLength is 180 px and trackLeft 60 px.
        this.context = context;
        trackLeft = (maxWidth - trackLength) / 2; // 计算进度条的起始位置
        trackTop = (maxHeight - minHeight) / 2; // 计算进度条的起始位置

        trackWidth = trackLength;
        trackHeight = minHeight;
        // 绘制轨道背景的画笔
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);  // 开启抗锯齿
        trackPaint.setDither(true); // 开启防抖动
        trackPaint.setStyle(Paint.Style.FILL); // 设置绘制样式为填充
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#0F000000")); // 设置进度条颜色

        // 绘制小球的画笔
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true); // 开启防抖动
        thumbPaint.setStyle(Paint.Style.FILL); // 设置绘制样式为填充
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#26FF46")); // 设置小球颜色

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true); // 开启防抖动
        strokePaint.setStyle(Paint.Style.STROKE); // 设置绘制样式为描边
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.parseColor("#0F000000")); // 设置进度条颜色

        // Pixel value: the background bar spans this radius above and below the track centre, 20
        // px in all.
        cornerRadius = 10; // 圆角半径为 10px

        thumbRadius = DensityUtil.dpToPx(context, 10);// 小球半径
        thumbX = trackLeft;
        thumbY = trackTop + (trackHeight / 2);

        backgroundRect = new RectF(trackLeft, trackTop + trackHeight / 2 - cornerRadius, trackLeft + trackWidth, trackTop + trackHeight / 2 + cornerRadius);// 初始绘制时
        // 已填充进度的矩形
        progressRect = new RectF(trackLeft, trackTop + trackHeight / 2 - cornerRadius + 6, trackLeft + trackWidth, trackTop + trackHeight / 2 + cornerRadius - 6);// 初始绘制时


        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
    }

    // 测量及摆放
    // 测量高度
    private int measureHeight(int defaultHeight, int heightMeasureSpec) {
        // All modes set 50 dp outer and 20 dp track heights; EXACTLY keeps the given height, the
        // others request 50 dp plus vertical padding.
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // 未指定高度，使用默认高度
                maxHeight = DensityUtil.dpToPx(context, 50);
                minHeight = DensityUtil.dpToPx(context, 20);
                result = (int) (maxHeight + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.AT_MOST:
                // 父容器提供了最大高度
                maxHeight = DensityUtil.dpToPx(context, 50);
                minHeight = DensityUtil.dpToPx(context, 20);
                result = (int) (maxHeight + getPaddingTop() + getPaddingBottom());
                break;
            case MeasureSpec.EXACTLY:
                // 精确高度，使用指定的高度
                maxHeight = DensityUtil.dpToPx(context, 50);
                minHeight = DensityUtil.dpToPx(context, 20);
                result = specSize;
                break;
        }
        return result;
    }
    // 测量宽度
    private int measureWidth(int defaultWidth, int widthMeasureSpec) {
        // UNSPECIFIED leaves maxWidth and trackLength untouched, so init() keeps earlier values,
        // or 0 on the first pass; AT_MOST requests 240 dp plus padding whatever the bound.
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // 父容器提供了最大宽度，使用默认最大宽度
                maxWidth = DensityUtil.dpToPx(context, 240);
                trackLength = DensityUtil.dpToPx(context, 240 - 40);
                result = (int) (maxWidth + getPaddingLeft() + getPaddingRight());
                break;
            case MeasureSpec.UNSPECIFIED:
                // 未指定宽度，尽量设置为较大的值
                result = Math.max(defaultWidth, specSize);
                break;
            case MeasureSpec.EXACTLY:
                // 精确宽度，使用指定的宽度
                maxWidth = specSize;
                trackLength = specSize - DensityUtil.dpToPx(context, 40);
                result = specSize;
                break;
        }

        return result;
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // The halo gradient goes from grey at the thumb centre to transparent at thumbRadius + 10
        // px and is drawn on a circle 4 px wider, where CLAMP leaves it clear; the thumb is drawn
        // last, on top.
        super.onDraw(canvas);
        // 绘制进度条背景
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint);// 背景进度条

// 创建径向渐变
        RadialGradient radialGradient = new RadialGradient(
                thumbX,   // 渐变的中心点 x 坐标
                thumbY,   // 渐变的中心点 y 坐标
                thumbRadius + 10,  // 渐变的半径，可以根据需要调整大小
                0xffaaaaaa,        // 中心颜色 (灰色)
                0x00000000,        // 边缘颜色 (透明)
                Shader.TileMode.CLAMP  // 边缘颜色的填充模式
        );

        // 设置阴影效果

        glowPaint.setShader(radialGradient);
        // 绘制阴影
        canvas.drawCircle(thumbX, thumbY, thumbRadius + 14, glowPaint); // 光晕效果
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint); // 绘制小球
    }

    /**
     * Places the thumb at position percent of trackWidth with no clamping, e.g. 25 on a 180 px
     * track lands 45 px past trackLeft, then tells the listener through onMove.
     */
    public void setPosition(int position) {
        this.position = position;
        touchOffset = (trackWidth / 100) * ((float) position);

        progressRect.right = trackLeft + touchOffset + thumbRadius / 2;
        thumbX = trackLeft + touchOffset;
        invalidate();  // 重新绘制
        if (touchListener != null) {
            touchListener.onMove(this.position);
        }
    }

    /**
     * Like setPosition without the onMove call, so onMeasure can restore the thumb silently.
     */
    public void setNotPosition(int position) {
        this.position = position;
        touchOffset = (trackWidth / 100) * ((float) position);

        progressRect.right = trackLeft + touchOffset + thumbRadius / 2;
        thumbX = trackLeft + touchOffset;
        invalidate();  // 重新绘制

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        setMeasuredDimension(
                measureWidth(defaultWidth, widthMeasureSpec),
                measureHeight(defaultHeight, heightMeasureSpec)
        );
        // init() moves the thumb back to trackLeft, so the stored position must be reapplied right
        // after.
        init(context);
        setNotPosition(position);
    }

    // 触摸事件处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press reports onPress and then onMove with the same position.
                updateTouch(event);
                if (touchListener != null) {
                    touchListener.onPress(this.position);
                    touchListener.onMove(this.position);

                }

                break;
            case MotionEvent.ACTION_MOVE:
                updateTouch(event);
                if (touchListener != null) {
                    touchListener.onMove(this.position);

                }
                break;
            case MotionEvent.ACTION_UP:
                // Release reports the last dragged position; the up coordinate is not applied.
                if (touchListener != null) {
                    touchListener.onRelease(this.position);
                }
                break;
        }
        // Consuming every action keeps the rest of the gesture coming to this view.
        return true;
    }


    public void setTouchListener(YellowTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Positions are percent values; setPosition also triggers onMove.
     */
    public interface YellowTouchListener {
        void onPress(int position);

        void onMove(int position);

        void onRelease(int position);
    }


}
