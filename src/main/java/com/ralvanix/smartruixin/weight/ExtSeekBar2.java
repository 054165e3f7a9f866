/*
 * Same seek bar logic, with an orange filled part on a translucent track. Touches or setPosition
 * calls turn into progress 0..100, and ProgressListener hears start, change and stop. The size
 * helpers write measured dimensions, and initialize, called once from onMeasure through the
 * initialized flag, turns them into originX, originY, trackWidth and the two RectFs. Before that
 * first measure every geometry field is 0. Touch handling changes progressRect.right, and onDraw
 * clamps it between 16dp and the track end.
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

public class ExtSeekBar2 extends View {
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
	/**
	 * backgroundRect is fixed after initialize. Only progressRect.right changes afterwards, both
	 * from input and from the clamps in onDraw.
	 */
	public RectF backgroundRect,progressRect;
	public float progressWidth=0;
	public float thumbX, thumbWidth;
	public int progress=0;
	public boolean initialized=false;

	public ProgressListener touchListener;
	public boolean touchEnabled=true;

	public ExtSeekBar2(Context context) {
		super(context);
		initialize(context);
	}

	public ExtSeekBar2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public ExtSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context);
	}

	/**
	 * Finger x relative to originX is the new filled length. Within the track the edge goes
	 * thumbWidth/2 further; outside it the length snaps to 0 or trackWidth with no overshoot. With
	 * trackWidth 300, a touch at originX+75 gives progress 25 and an edge at originX+84.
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
	 * Reads the measured width and height pairs, so it only yields usable rects after measureWidth
	 * and measureHeight have run.
	 */
	public final void initialize(Context context) {
		this.context = context;
		originX = (measuredWidth - measuredTrackWidth) / 2;
		originY = (measuredHeight - measuredTrackHeight) / 2;
		trackWidth = measuredTrackWidth;
		trackHeight = measuredTrackHeight;

		// 背景轨道paint
		shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setDither(true);
		shadowPaint.setStyle(Paint.Style.FILL);
		shadowPaint.setStrokeCap(Paint.Cap.ROUND);
		shadowPaint.setColor(Color.parseColor("#22000000")); // 半透明黑

		// 进度paint
		progressPaint = new Paint();
		progressPaint.setAntiAlias(true);
		progressPaint.setDither(true);
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setColor(Color.parseColor("#FF9A2E")); // 橙色

		// 滑块paint
		thumbPaint = new Paint();
		thumbPaint.setAntiAlias(true);
		thumbPaint.setDither(true);
		thumbPaint.setStyle(Paint.Style.FILL);
		thumbPaint.setStrokeCap(Paint.Cap.ROUND);
		thumbPaint.setColor(Color.parseColor("#FF9A2E")); // 橙色

		cornerRadius = DensityUtil.dpToPx(context, 8f);
		thumbWidth = 18; // 滑块宽度

		// 背景轨道区域
		backgroundRect = new RectF(originX, originY, originX + trackWidth, originY + trackHeight);
		// 进度条区域
		progressRect = new RectF(originX, originY, originX + progressWidth, originY + trackHeight);

	}

	/**
	 * All modes store 30dp and 16dp, which puts originY at 7dp; only the returned size differs by
	 * mode.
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
	 * With EXACTLY the track fills the spec width minus dpToPx(context,0f). AT_MOST leaves 20dp on
	 * each side of a 140dp track. UNSPECIFIED writes no measured fields.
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
			// A full bar from setPosition(100) ends 9 pixels past the track, so it is cut back to
			// the track end here.
			progressRect.right =originX+trackWidth;
		}

		//进度条最短不小于16dp
		if (progressRect.right< originX+DensityUtil.dpToPx(context,16f)){
			// Any edge short of 16dp, including the one at progress 0, is widened to 16dp, so all
			// the smallest values draw the same bar.
			progressRect.right =originX+DensityUtil.dpToPx(context,16f);
		}

		canvas.drawRoundRect(progressRect,cornerRadius,cornerRadius,thumbPaint);
	}

	@Override
	public void onMeasure( int widthMeasureSpec,int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int suggestWidth = getSuggestedMinimumWidth();
		int suggestHeight = getSuggestedMinimumHeight();
		// measureWidth must run before initialize, which reads the fields it sets. The dimensions
		// set by super are replaced right away.
		setMeasuredDimension(measureWidth(suggestWidth,widthMeasureSpec),
				measureHeight(suggestHeight,heightMeasureSpec));

		if (!initialized){
			initialize(context);
			initialized=true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled bar still returns true and swallows the gesture.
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
			// A cancelled gesture ends tracking like a release and reports the last progress.
			case MotionEvent.ACTION_CANCEL:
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
	 * Ignores values outside 0..100. Besides repainting, it calls onProgressChanged but neither
	 * start nor stop. Example: trackWidth 300 and 50 give progressWidth 150 and an edge at
	 * originX+159.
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

	/**
	 * The same update as setPosition, with no callback.
	 */
	public void setPositionNoChangeListener(int postion){
		if (postion<=100&&postion>=0){
			progress=postion;
			progressWidth=trackWidth/100*postion;
			progressRect.right =originX+progressWidth+ thumbWidth/2;
			invalidate();
		}

	}

	/**
	 * Defers until the next layout, when the track size is set. The one-shot listener unregisters
	 * itself whether or not the value was in range.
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
