/*
 * A View that draws the waveform bytes as vertical bars. onDraw spreads barCount lines evenly
 * across the width, each rising from the bottom edge by its byte value. When waveform is null
 * nothing is drawn.
 */
package com.ralvanix.dpwork.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class VisualizerFFTView extends View {

    public Rect bounds = new Rect();
    public Paint paint = new Paint();

    public byte[] waveform = null;

    public int barCount = 48;

    public float[] points;

    public VisualizerFFTView(Context context) {
        super(context);
        initPaint();
    }

    public VisualizerFFTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VisualizerFFTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        waveform = null;

        paint.setStrokeWidth(8f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(100, 255, 255, 255));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null) {
            return;
        }

        // points is reused from frame to frame and only ever grown; each line takes four floats,
        // x0, y0, x1, y1.
        if (points == null || points.length < waveform.length * 4) {
            points = new float[waveform.length * 4];
        }
        bounds.set(0, 0, getWidth(), getHeight());

        // Example: a width of 480 and 48 bars give w = 10, so bar 3 sits at x = 35, and a byte of
        // 60 draws from y = h up to h - 60.
        int w = bounds.width() / barCount;
        int h = bounds.height();
        for (int i = 0; i < barCount; i++) {
            // 这里需要将byte 转int
            if (waveform[i] < 0) {
                // This writes into the caller's array, so negative samples become 127 there too
                // and draw at full height.
                waveform[i] = (byte) 127;
            }
            int x = w * i + w / 2;
            points[i * 4] = x;
            points[i * 4 + 1] = h;
            points[i * 4 + 2] = x;
            points[i * 4 + 3] = h - waveform[i];
        }

        canvas.drawLines(points, paint);
    }
}
