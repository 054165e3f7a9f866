/*
 * Paints a vertical two-colour gradient, white at the top fading to a chosen colour at the bottom.
 * The gradient runs from y = 0 to the screen height, not the view height, and drawing and AT_MOST
 * measuring also use the screen size, so a view shorter than the screen shows only the upper part
 * of the fade. The setters rebuild the shader and invalidate, and onDraw just applies the current
 * one.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.ui.DensityUtil;

public class ColorBgView extends View {
    private Context context;
    private Paint paint;
    private LinearGradient gradient;

    private int startColor; // 渐变起始颜色（白色）
    private int endColor;   // 渐变结束颜色（可根据需要更改）

    /**
     * Default end colour channels; field initializers run after super() returns and before init(),
     * so init() already sees these values.
     */
    private int red = 52;
    private int green = 138;
    private int blue = 255;


    public ColorBgView(Context context) {
        super(context);
        init(context);
    }

    public ColorBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        startColor = Color.rgb(255, 255, 255);
        endColor = Color.rgb(red, green, blue);
        // CLAMP repeats the end colour past the screen height; the shader is built once here and
        // reused on every draw.
        gradient = new LinearGradient(0, 0, 0, DensityUtil.getScreenHeight(context), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is screen-sized from the view's origin; with a view 500 px tall on a 2000
        // px screen the visible band stops a quarter of the way into the fade, a mix still mostly
        // white.
        super.onDraw(canvas);

        // 设置画笔的Shader为渐变
        paint.setShader(gradient);

        // 在画布上绘制矩形，填充整个屏幕
        canvas.drawRect(0, 0, DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context), paint);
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
    }

    /**
     * An AT_MOST bound is replaced by the full screen width, UNSPECIFIED takes the larger of the
     * suggested minimum and the spec size, and EXACTLY takes the spec size as given.
     */
    private int measureWidth(int defaultWidth, int widthMeasureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = DensityUtil.getScreenWidth(context);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;

    }

    /**
     * Same rule as the width, with the screen height used for AT_MOST.
     */
    private int measureHeight(int defaultHeight, int heightMeasureSpec) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // 父容器提供了最大高度，使用屏幕高度
                result = DensityUtil.getScreenHeight(context);
                break;
            case MeasureSpec.UNSPECIFIED:
                // 未指定高度，选择较大的值
                result = Math.max(defaultHeight, specSize);
                break;
            case MeasureSpec.EXACTLY:
                // 精确高度，使用指定的高度
                result = specSize;
                break;
        }
        return result;

    }

    /**
     * Only the end colour is taken from the arguments; the start is reset to white, so a start
     * colour set by setColorHex is replaced.
     */
    public void setColorRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;


        startColor = Color.rgb(255, 255, 255);
        endColor = Color.rgb(this.red, this.green, this.blue);
        gradient = new LinearGradient(0, 0, 0, DensityUtil.getScreenHeight(context), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        invalidate();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot parse; the gradient is
     * then left as it was.
     */
    public void setColorHex(String beginCode,String endCode){
        startColor = Color.parseColor(beginCode);
        endColor = Color.parseColor(endCode);

        gradient = new LinearGradient(0, 0, 0, DensityUtil.getScreenHeight(context), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        invalidate();
    }




}
