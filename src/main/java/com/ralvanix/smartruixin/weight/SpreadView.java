/*
 * Animates rings spreading from a solid core circle. radii and alphas are parallel lists with one
 * entry per ring. Each onDraw draws every ring, grows its radius and fades its alpha by
 * spreadSpeed, adds a new ring once the newest passes maxSpread, and drops the oldest once there
 * are eight. It then draws the core and asks for the next frame frameDelay ms later, so each draw
 * schedules another.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralvanix.smartruixin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达扫描
 */
public class SpreadView extends View {
    //核心原点Paint
    public Paint corePaint;
    //核心原点radius
    public int maxRadius = 100;
    //扩散圆 - 当前Paint
    public Paint ringPaint;
    //扩散速度
    public int spreadSpeed = 5;
    //扩散Radius
    public List<Integer> radii = new ArrayList<>();
    //扩散圆Radius - 最大值
    public int maxSpread = 80;
    //扩散透明度集合
    public List<Integer> alphas = new ArrayList<>();
    public float centerX;
    public float centerY;
    //扩散频率
    public int frameDelay = 10;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyle, 0);
        // maxRadius is the core circle's radius, and each ring is drawn at that radius plus its
        // own growth.
        maxRadius = typedArray.getInt(4, 100);
        maxSpread = typedArray.getInt(3, 80);
        typedArray.getColor(0, Color.parseColor("#FFFFFF"));
        typedArray.getColor(5, Color.parseColor("#F5F5F5"));
        spreadSpeed = typedArray.getInt(2, 5);
        typedArray.recycle();

        //初始化核心原点画笔
        corePaint = new Paint();
        corePaint.setColor(Color.parseColor("#FFFFFF"));
        corePaint.setAntiAlias(true);

        //初始化集合添加第一个元素
        alphas.add(255);
        // Starting with one ring means onDraw's radii.get(size - 1) always has an entry, since
        // removal only happens at eight or more.
        radii.add(0);

        //初始化扩散圆画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(255);
        ringPaint.setColor(Color.parseColor("#999999"));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        // Putting the centre below the view leaves only the upper part of each circle on screen;
        // for h 300 it is 400. Both values use integer division.
        centerY = h + (h / 3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < radii.size(); i++) {
            int alpha = alphas.get(i);
            ringPaint.setAlpha(alpha);
            int radius = radii.get(i);
            canvas.drawCircle(centerX, centerY, maxRadius + radius, ringPaint);
            // The fade floors at 1, so alpha stays above 0 and only growth of 600 stops a ring.
            // With spreadSpeed 5, alpha reaches 5 after 50 frames and then holds at 1.
            if (alpha > 0 && radius < 600) {
                alpha = alpha - spreadSpeed > 0 ? alpha - spreadSpeed : 1;
                alphas.set(i, alpha);
                radii.set(i, radius + spreadSpeed);
            }
        }
        //如果最后一个扩散圆的内圈大于某数值则增加多一个初始化的id
        if (radii.get(radii.size() - 1) > maxSpread) {
            radii.add(0);
            alphas.add(255);
        }
        //如果大于某个数值后，删除第一个对象
        if (radii.size() >= 8) {
            alphas.remove(0);
            radii.remove(0);
        }

        canvas.drawCircle(centerX, centerY, maxRadius, corePaint);
        postInvalidateDelayed(frameDelay);

    }
}
