// Stand-in for BGAQRCode's QRCodeView (not served): the camera is a device, so this view only keeps and shows the scan state it is put in.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Delegate delegate;
    private boolean cameraOn, spotting, showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GREEN);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        showRect = true;
        startSpot();
    }

    public void stopCamera() {
        cameraOn = spotting = showRect = false;
        invalidate();
    }

    /** A running camera shows as a dark preview, scanning with the frame as a square in the middle. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraOn) canvas.drawColor(Color.DKGRAY);
        if (!spotting || !showRect) return;
        float side = Math.min(getWidth(), getHeight()) * 0.6f, left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, paint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
