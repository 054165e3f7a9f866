/*
 * A color picker view draws the R.drawable.ic_select_color bitmap with a round marker on it, and
 * turns touches into RGB values on a 0–100 scale. onTouchEvent routes each gesture: a press or
 * drag calls pickColorAt, which moves the marker and reports onColorChanging, and a release calls
 * pickColorOnRelease, which reports onColorSelected. A release within 40dp of the center also
 * reports onCenterReleased. Both pick methods share pixelX/pixelY, where the bitmap is sampled,
 * and pointX/pointY, where onDraw places the marker. Touches near or past the edge are pulled onto
 * an inner circle along the same angle.
 */
package com.ralvanix.smartruixin.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.ui.DensityUtil;

import com.ralvanix.smartruixin.R;

import java.util.Objects;

public class TouchColorView extends View {

    /**
     * Bitmap coordinates passed to getPixel; both pick methods overwrite them before reading them.
     */
    public float pixelX = 534, pixelY = 551;

    public OnTouchColorEvent listener;
    /**
     * Marker center in view coordinates, read by onDraw; init resets it to the same starting point
     * as the initializers.
     */
    public float pointX = 534, pointY = 551;
    public Paint fillPaint;
    public Paint shadowPaint;
    public Paint strokePaint;
    public Bitmap bitmap;
    public RectF dstRect;
    public Rect srcRect;
    public int padding;
    public Context context;


    /**
     * Bitmap width plus padding. It is the view's wrap-content size and the diameter used for
     * every distance test, with size / 2 taken as the center on both axes.
     */
    public int size;

    public TouchColorView(Context context) {
        super(context);
        init(context);
    }

    public TouchColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the bitmap once per view; requireNonNull throws at construction if the drawable
     * cannot be loaded, rather than later during drawing.
     */
    public final void init(Context context) {
        this.context = context;
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_select_color, this.context.getTheme());
        Objects.requireNonNull(drawable);
        bitmap = drawableToBitmap(drawable);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(Color.parseColor("#FFFFFF"));

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setColor(Color.parseColor("#4C000000"));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.parseColor("#ffffff"));

        // Padding is 0dp, so both rects equal the bitmap bounds and drawBitmap copies the bitmap
        // 1:1 into the view's top-left corner.
        padding = DensityUtil.dp2px(context, 0);

        srcRect = new Rect(0, 0, bitmap.getWidth() + padding, bitmap.getHeight() + padding);
        dstRect = new RectF(0, 0, bitmap.getWidth() + padding, bitmap.getHeight() + padding);

        size = bitmap.getWidth() + padding;

        pointX = 534;
        pointY = 551;
    }

    /**
     * Wrap-content (AT_MOST) gives the bitmap size plus vertical padding, EXACTLY takes the spec
     * size, and UNSPECIFIED takes the larger of the suggested minimum and the spec size.
     */
    public final int measureHeight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = size + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultHeight, specSize);
                break;
        }
        return result;
    }

    /**
     * Same rules as measureHeight, using horizontal padding.
     */
    public final int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = size + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, specSize);
                break;
        }
        return result;
    }


    /**
     * Runs on ACTION_UP. A release within 40dp of the center restores the shadow color, calls
     * onCenterReleased and returns true; otherwise it returns false. onTouchEvent does not use the
     * result.
     */
    public final boolean resetHighlight(MotionEvent event) {
        double centerDis = Math.sqrt(Math.pow(event.getX() - size / 2, 2) + Math.pow(event.getY() - size / 2, 2));
        if (centerDis < DensityUtil.dp2px(context, 40)) {
            shadowPaint.setColor(Color.parseColor("#4C000000"));
            if (this.listener != null) {
                this.listener.onCenterReleased();
            }
            invalidate();
            return true;
        }
        invalidate();
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmap, srcRect, dstRect, fillPaint);

        strokePaint.setStyle(Paint.Style.FILL);
        // The marker contrasts with its side of the view: on the right half it is a translucent
        // white fill with a white outline, and on the left half it is translucent black with a
        // black outline. Both circles share strokePaint, so its style and color are set again
        // before each draw.
        if (pointX > (bitmap.getWidth() + padding) / 2) {
            strokePaint.setColor(Color.parseColor("#66ffffff"));
        } else {
            strokePaint.setColor(Color.parseColor("#66000000"));
        }
        canvas.drawCircle(pointX, pointY, DensityUtil.dp2px(getContext(), 8), strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);

        if (pointX > (bitmap.getWidth() + padding) / 2) {
            strokePaint.setColor(Color.parseColor("#ffffff"));
        } else {
            strokePaint.setColor(Color.parseColor("#000000"));
        }
        canvas.drawCircle(pointX, pointY, DensityUtil.dp2px(getContext(), 8), strokePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super.onMeasure is replaced at once by setMeasuredDimension, using this
        // view's own rules.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        int width = measureWidth(defaultWidth, widthMeasureSpec);
        int height = measureHeight(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps receiving the move and up events of each
        // gesture it starts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: /**第一次手指点击控件*/
                highlightOnDown(event);
                pickColorAt(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any move undoes the darker shade that highlightOnDown set for a press near the
                // center.
                shadowPaint.setColor(Color.parseColor("#4C000000"));
                pickColorAt(event);
                return true;
            case MotionEvent.ACTION_UP:
                // resetHighlight runs first, so onCenterReleased fires before onColorSelected.
                resetHighlight(event);
                pickColorOnRelease(event);
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * Darkens shadowPaint when the press starts within 40dp of the center; a later move or release
     * sets it back.
     */
    public final void highlightOnDown(MotionEvent event) {
        double disc = Math.sqrt(Math.pow(event.getX() - size / 2, 2) + Math.pow(event.getY() - size / 2, 2));
        if (disc < DensityUtil.dp2px(context, 40)) {
            shadowPaint.setColor(Color.parseColor("#66000000"));
        }
        invalidate();
    }

    public final void pickColorAt(MotionEvent event) {
        // disc is the touch's distance from the view center. The angle is atan2 scaled by 180/π
        // into degrees and then back into radians for cos and sin, so the rim point lies on the
        // same ray as the touch, at radius center - 10dp.
        double angleToCenter = Math.atan2(event.getY() - size / 2, event.getX() - size / 2);
        double disc = Math.sqrt(Math.pow(event.getX() - size / 2, 2) + Math.pow(event.getY() - size / 2, 2));
        double center = bitmap.getWidth() / 2;
        double angle = 57.29577951308232 * Math.atan2(event.getY() - center, event.getX() - center);

        double rimX = ((center - DensityUtil.dp2px(context, 10)) * Math.cos((angle * Math.PI) / 180));
        double rimY = ((center - DensityUtil.dp2px(context, 10)) * Math.sin((angle * Math.PI) / 180));
        rimX = rimX + center;
        rimY = rimY + center;

        // Inside a circle 10dp short of the edge, the marker follows the finger and the sample
        // point is the touch scaled by the bitmap size over size, which is 1 while padding is 0.
        // Example: with a 600px bitmap at density 2, the limit is 300 - 20 = 280px. A touch 250px
        // from the center is used as is, while one 290px out is moved to 280px from the center
        // along its angle.
        if (disc < size / 2 - DensityUtil.dp2px(context, 10)) {
            float sx = (float) bitmap.getWidth() / size;
            float sy = (float) bitmap.getHeight() / size;
            pixelX = event.getX() * sx;
            pixelY = event.getY() * sy;

            pointX = event.getX();
            pointY = event.getY();
            Log.i("大小", sx + "," + sy);
        } else {
            pixelX = (float) rimX;
            pixelY = (float) rimY;

            pointX = (float) rimX;
            pointY = (float) rimY;
        }

        // Each channel is scaled from 0–255 to 0–100 by dividing by 2.55 and truncating; for
        // example, 255 gives 100 and 128 gives 50.
        if (listener != null)
            listener.onColorChanging((int) (Color.red(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)),
                    (int) (Color.green(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)),
                    (int) (Color.blue(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)));

        Log.i("位置", pixelX + "," + pixelY);
        Log.i("颜色", "R:" + Color.red(bitmap.getPixel((int) pixelX, (int) pixelY)) + " G:" + Color.green(bitmap.getPixel((int) pixelX, (int) pixelY)) + " B:" + Color.blue(bitmap.getPixel((int) pixelX, (int) pixelY)));
        invalidate();
    }

    /**
     * Uses the same geometry as pickColorAt on the release point and differs only in calling
     * onColorSelected, so a change to one method must be copied to the other.
     */
    public final void pickColorOnRelease(MotionEvent event) {
        double angleToCenter = Math.atan2(event.getY() - size / 2, event.getX() - size / 2);
        double disc = Math.sqrt(Math.pow(event.getX() - size / 2, 2) + Math.pow(event.getY() - size / 2, 2));
        double center = bitmap.getWidth() / 2;
        double angle = 57.29577951308232 * Math.atan2(event.getY() - center, event.getX() - center);

        double rimX = ((center - DensityUtil.dp2px(context, 10)) * Math.cos((angle * Math.PI) / 180));
        double rimY = ((center - DensityUtil.dp2px(context, 10)) * Math.sin((angle * Math.PI) / 180));
        rimX = rimX + center;
        rimY = rimY + center;

        if (disc < size / 2 - DensityUtil.dp2px(context, 10)) {
            float sx = (float) bitmap.getWidth() / size;
            float sy = (float) bitmap.getHeight() / size;
            pixelX = event.getX() * sx;
            pixelY = event.getY() * sy;

            pointX = event.getX();
            pointY = event.getY();
            Log.i("大小", sx + "," + sy);
        } else {
            pixelX = (float) rimX;
            pixelY = (float) rimY;

            pointX = (float) rimX;
            pointY = (float) rimY;
        }

        if (listener != null)
            listener.onColorSelected((int) (Color.red(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)),
                    (int) (Color.green(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)),
                    (int) (Color.blue(bitmap.getPixel((int) pixelX, (int) pixelY)) / (255 / 100f)));

        Log.i("位置", pixelX + "," + pixelY);
        Log.i("颜色", "R:" + Color.red(bitmap.getPixel((int) pixelX, (int) pixelY)) + " G:" + Color.green(bitmap.getPixel((int) pixelX, (int) pixelY)) + " B:" + Color.blue(bitmap.getPixel((int) pixelX, (int) pixelY)));
        invalidate();
    }

    /**
     * A single listener is held; a new call replaces it, and null stops all callbacks, since every
     * call site checks it.
     */
    public void setOnTouchColorEvent(OnTouchColorEvent event) {
        this.listener = event;
    }

    /**
     * 颜色监听
     */
    public interface OnTouchColorEvent {
        /**
         * 颜色滑动时监听
         * @param r 红
         * @param g 绿
         * @param b 蓝
         */
        void onColorChanging(int r, int g, int b);

        /**
         * 松开时，选择颜色监听
         * @param r 红
         * @param g 绿
         * @param b 蓝
         */
        void onColorSelected(int r, int g, int b);

        /**
         * 松开时，中心区域监听
         */
        void onCenterReleased();
    }

    /**
     * Drawable → Bitmap
     */
    public Bitmap drawableToBitmap(Drawable drawable) {  //drawable转换成bitmap
        // The intrinsic width and height must be positive here, because Bitmap.createBitmap
        // rejects zero or negative sizes.
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables get RGB_565, which has no alpha channel; all others get ARGB_8888 to
        // keep transparency.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;  // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }
}
