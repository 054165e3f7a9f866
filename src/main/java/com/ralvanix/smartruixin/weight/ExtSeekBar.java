/*
 * Draws a horizontal seek bar as two rounded rectangles, a translucent track and a white filled
 * part, and turns horizontal touches into a progress of 0 to 100 reported through
 * ProgressListener. measureWidth and measureHeight compute sizes, and initialize, run once from
 * onMeasure, fixes them into originX, trackWidth and both rects. The constructors run initialize
 * earlier with every measured size still 0. updateFromTouch and the setPosition methods only move
 * progressRect.right and progress, and onDraw clamps that edge before painting.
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

public class ExtSeekBar extends View {
	public Context context;
	public Paint shadowPaint;
	public Paint progressPaint;
	public Paint thumbPaint;
	//一些常用值
	public float originX, originY;
	public float trackWidth, trackHeight;
	public float measuredTrackWidth, measuredTrackHeight;
	public float measuredWidth, measuredHeight;
	public float cornerRadius;
	public RectF backgroundRect,progressRect;
	public float progressWidth=0;
	/**
	 * thumbWidth is 18 raw pixels, not dp; half of it is added past the filled length, so the bar
	 * ends 9 pixels beyond the finger.
	 */
	public float thumbX, thumbWidth;
	public int progress=0;
	public boolean initialized=false;

	public ProgressListener touchListener;
	public boolean touchEnabled=true;

	public ExtSeekBar(Context context) {
		super(context);
		initialize(context);
	}

	public ExtSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public ExtSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}

	/**
	 * Touch x minus originX becomes the filled length, clamped to 0 at or left of the track and
	 * pinned to trackWidth past its end. Example: with trackWidth 400, a finger at originX+200
	 * gives progressWidth 200, a right edge at originX+209 and progress 50; a finger at
	 * originX+450 gives 400 and progress 100.
	 */
	public final void updateFromTouch(MotionEvent event) {
		progressWidth = event.getX() - originX;
		if (progressWidth > 0 && progressWidth < measuredTrackWidth ) {
			progressRect.right =originX+progressWidth+ thumbWidth/2;
		}else if (progressWidth<=0) {
			progressWidth=0;
			progressRect.right =originX+progressWidth;
		}else {
			progressWidth=trackWidth;
			progressRect.right =originX+progressWidth;
		}
		progress= (int) (progressWidth/trackWidth*100);
		invalidate();
	}

	/**
	 * The constructors call this with the measured fields at 0, giving empty rects at 0,0. Real
	 * geometry appears only when onMeasure calls it again, which also rebuilds all three paints.
	 */
	public final void initialize(Context context) {

		this.context=context;
		originX=(measuredWidth-measuredTrackWidth)/2;
		originY=(measuredHeight-measuredTrackHeight)/2;
		trackWidth=measuredTrackWidth;
		trackHeight=measuredTrackHeight;

		shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true); //抗锯齿
		shadowPaint.setDither(true); //防抖动
		shadowPaint.setStyle(Paint.Style.FILL); //实线
		shadowPaint.setStrokeCap(Paint.Cap.ROUND); //圆角样式
		shadowPaint.setColor(Color.parseColor("#22000000"));

		progressPaint = new Paint();
		progressPaint.setAntiAlias(true); //抗锯齿
		progressPaint.setDither(true); //防抖动
		progressPaint.setStyle(Paint.Style.FILL); //实线
		progressPaint.setStrokeCap(Paint.Cap.ROUND); //圆角样式
		progressPaint.setColor(Color.parseColor("#ffffff"));

		thumbPaint = new Paint();
		thumbPaint.setAntiAlias(true); //抗锯齿
		thumbPaint.setDither(true); //防抖动
		thumbPaint.setStyle(Paint.Style.FILL); //实线
		thumbPaint.setStrokeCap(Paint.Cap.ROUND); //圆角样式
		thumbPaint.setColor(Color.parseColor("#ffffff"));
		cornerRadius=DensityUtil.dpToPx(context,8f);

		thumbWidth=18;

		backgroundRect =new RectF(originX,originY, originX+ trackWidth, originY+ trackHeight);
		progressRect =new RectF(originX,originY, originX+progressWidth, originY+ trackHeight);
	}

	/**
	 * Every mode stores a 30dp view height and a 16dp track. EXACTLY returns the parent's size,
	 * but the track is still centred within 30dp; the other modes add vertical padding to 30dp.
	 */
	public final int measureHeight(int defaultHeight, int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
			case MeasureSpec.EXACTLY: {
				result = specSize;
				measuredHeight= DensityUtil.dpToPx(context,30f);
				measuredTrackHeight= DensityUtil.dpToPx(context,16f);
				return result;
			}
			case MeasureSpec.AT_MOST: {
				measuredHeight= DensityUtil.dpToPx(context,30f);
				measuredTrackHeight= DensityUtil.dpToPx(context,16f);
				result = (int) (measuredHeight + getPaddingTop() + getPaddingBottom());
				return result;
			}
			case MeasureSpec.UNSPECIFIED: {
				measuredHeight= DensityUtil.dpToPx(context,30f);
				measuredTrackHeight= DensityUtil.dpToPx(context,16f);
				result = (int) (measuredHeight + getPaddingTop() + getPaddingBottom());
				return result;
			}
		}
		return defaultHeight;
	}

	/**
	 * AT_MOST asks for 180dp plus padding around a 140dp track. UNSPECIFIED returns the larger of
	 * the suggested minimum and the spec size and leaves measuredWidth and measuredTrackWidth at
	 * their previous values, which are 0 on a first pass.
	 */
	public final int measureWidth(int defaultWidth, int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
			case MeasureSpec.EXACTLY: {
				result = specSize;
				measuredWidth = specSize;
				measuredTrackWidth=specSize- DensityUtil.dpToPx(context,0f);
				return result;
			}

			case MeasureSpec.AT_MOST: {
				measuredWidth=DensityUtil.dpToPx(context,180f);
				measuredTrackWidth= DensityUtil.dpToPx(context,140f);
				result = (int) (measuredWidth + getPaddingLeft() + getPaddingRight());
				return result;
			}
			case MeasureSpec.UNSPECIFIED: {
				result = Math.max(defaultWidth, specSize);
				return result;
			}
		}
		return defaultWidth;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//这里其实是画了两个圆角矩形
		//先画背景，再画进度


		canvas.drawRoundRect(backgroundRect,cornerRadius,cornerRadius,shadowPaint);
		//防止多余的问题
		if (progressRect.right>=originX+trackWidth){
			// Needed because of the thumbWidth/2 overshoot: position 100 sets the edge to
			// originX+trackWidth+9. The clamped value stays in progressRect after drawing.
			progressRect.right =originX+trackWidth;
		}

		//进度条最短不小于16dp
		if (progressRect.right< originX+DensityUtil.dpToPx(context,16f)){
			// 16dp equals the track height and twice the 8dp corner radius, so zero progress
			// still draws a full rounded cap.
			progressRect.right =originX+DensityUtil.dpToPx(context,16f);
		}
		canvas.drawRoundRect(progressRect,cornerRadius,cornerRadius,thumbPaint);
	}

	@Override
	public void onMeasure( int widthMeasureSpec,int heightMeasureSpec) {
		// The helpers fill the measured fields as a side effect, so they must run before
		// initialize reads them.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int suggestWidth = getSuggestedMinimumWidth();
		int suggestHeight = getSuggestedMinimumHeight();
		setMeasuredDimension(measureWidth(suggestWidth,widthMeasureSpec),
				measureHeight(suggestHeight,heightMeasureSpec));

		if (!initialized){
			initialize(context);
			initialized=true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true while disabled still consumes the gesture, without moving the bar or
		// notifying.
		if (!touchEnabled)return true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				updateFromTouch(event);
				if (touchListener!=null){
					touchListener.onStartTracking(progress);
					touchListener.onProgressChanged(progress);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				updateFromTouch(event);
				if (touchListener!=null)
					touchListener.onProgressChanged(progress);
				break;
			case MotionEvent.ACTION_UP:
				if (touchListener!=null)
					touchListener.onStopTracking(progress);
				break;
		}
		return true;
	}

	public void setHasTouch(boolean hasTouch){
		touchEnabled=hasTouch;
	}

	/**
	 * Values outside 0..100 are ignored. Example: trackWidth 400 and position 25 give
	 * progressWidth 100 and an edge at originX+109. Before the first measure trackWidth is 0, so
	 * progress is stored but the bar stays empty.
	 */
	public void setPosition(int postion){
		if (postion<=100&&postion>=0){
			progress=postion;
			progressWidth=trackWidth/100*postion;
			progressRect.right =originX+progressWidth+ thumbWidth/2;
			invalidate();
			if (touchListener!=null)
				touchListener.onProgressChanged(progress);
		}

	}

	public void setPositionNoChangeListener(int postion){
		if (postion<=100&&postion>=0){
			progress=postion;
			progressWidth=trackWidth/100*postion;
			progressRect.right =originX+progressWidth+ thumbWidth/2;
			invalidate();
		}

	}

	/**
	 * Waits for the next layout change, when trackWidth is known. The listener removes itself
	 * after that one call even for an out-of-range position, and it also sets thumbX.
	 */
	public void setPositionNoChangeListener2(final int postion){

		addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
									   int oldRight, int oldBottom) {
				if (postion<=100&&postion>=0){
					progress=postion;
					progressWidth=trackWidth/100*progress;
					progressRect.right =originX+progressWidth+ thumbWidth/2;
					thumbX=originX+progressWidth;
					invalidate();
				}
				removeOnLayoutChangeListener(this);
			}
		});

	}

	public void setTouchListener(ProgressListener progressListener) {
		this.touchListener = progressListener;
	}

	public interface ProgressListener {
		void onStartTracking(int progress);
		void onProgressChanged(int progress);
		void onStopTracking(int progress);
	}

}
