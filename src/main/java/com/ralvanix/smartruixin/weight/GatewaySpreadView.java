/*
 * Animates filled rings spreading out behind a fixed central circle. Each onDraw grows and fades
 * every ring, adds and drops rings, draws the core on top, then schedules the next frame after
 * frameDelay ms, so it loops for as long as the view is drawn. ringRadii and ringAlphas are
 * parallel lists that are always changed together.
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

public class GatewaySpreadView extends View {

	public Paint corePaint;
	public Paint ringPaint;
	public int baseRadius = 400; // 中心圆组范围
	public float centerX, centerY;
	public int ringSpeed = 5; // 条带移动速度
	public int spawnGap = 80; // 新产生条带间隙
	public int frameDelay = 20; // 刷新时间
	public List<Integer> ringRadii = new ArrayList<>(); // 条带起始位置
	public List<Integer> ringAlphas = new ArrayList<>(); // 透明度
	public GatewaySpreadView(Context context) {
		this(context, null, 0);
	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		for (int index = 0; index < ringRadii.size(); index ++) {

			int alpha = ringAlphas.get(index);
			ringPaint.setAlpha(alpha);

			int r = ringRadii.get(index);

			canvas.drawCircle(centerX, centerY, baseRadius + r, ringPaint);

			// Alpha bottoms out at 1 rather than 0, so a ring stops only at r 600. With ringSpeed
			// 5, it fades to 5 after 50 frames and stops growing after 120.
			if (alpha > 0 && r < 600) {
				ringAlphas.set(index, alpha - ringSpeed > 0 ? alpha - ringSpeed : 1);
				ringRadii.set(index, r + ringSpeed);
			}
		}

		// 生成新的条带
		if (ringRadii.get(ringRadii.size() - 1) > spawnGap) {
			// The newest ring is last. With spawnGap 80 and speed 5, a new one starts once it
			// reaches 85, every 17 frames.
			ringRadii.add(0);
			ringAlphas.add(255);
		}

		// 移除最早的条带
		if (ringRadii.size() >= 8) {
			// Dropping the oldest ring at size 8 keeps at most 7 after each frame. It never
			// empties the lists, which get(size() - 1) above relies on.
			ringAlphas.remove(0);
			ringRadii.remove(0);
		}

		// 中心圆画笔绘制
		canvas.drawCircle(centerX, centerY, baseRadius, corePaint);

		postInvalidateDelayed(frameDelay);
	}


	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = w / 2;
		centerY = h / 2;
	}

	public GatewaySpreadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public GatewaySpreadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Attributes are read by index position within the SpreadView styleable.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyle, 0);

		baseRadius = array.getInt(4, baseRadius);
		spawnGap = array.getInt(3, spawnGap);
		int coreColor = array.getColor(0, Color.parseColor("#FFFFFF"));
		int ringColor = array.getColor(5, Color.parseColor("#F5F5F5"));
		ringSpeed = array.getInt(2, ringSpeed);

		array.recycle();

		corePaint = new Paint();
		corePaint.setColor(Color.parseColor("#66FFFFFF")); // 中心画笔颜色
		corePaint.setAntiAlias(true);

		ringAlphas.add(255);
		ringRadii.add(0);

		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setAlpha(255);
		ringPaint.setColor(Color.parseColor("#ffffff"));

	}
}
