/*
 * Turns a view's raw touch events into a press callback on down, and into a click or miss callback
 * on up or cancel. downX, downY and pressed are static, so all TouchHelper instances share one
 * gesture state. Every event returns false.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ralvanix.dpwork.R;

public class TouchHelper {
    public interface PressCallback
    {
        void get();
    }
    public interface ClickCallback
    {
        void get();
        void onMiss();
    }
    public int backgroundRes = R.drawable.shape_corner_touch;
    public static float downX, downY;
    public static boolean pressed;
    public static TouchHelper create(){return new TouchHelper();}
    public boolean onTouchEvent(View view, MotionEvent event, PressCallback presscall, ClickCallback callback)
    {
        int action = event.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundResource(backgroundRes);
                // The press callback fires only when no press is pending, while the background is
                // applied on every down.
                if(!pressed) {
                    presscall.get();
                    pressed = true;
                }
                downX =event. getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    // A click needs the release within 10 px of the down point on both axes,
                    // strictly: down at (50, 50) and up at (58, 45) calls get(), while up at (60,
                    // 50) calls onMiss().
                    if (event.getX() > downX - 10 && event.getX() < downX + 10 && event.getY() > downY - 10 && event.getY() < downY + 10) {
                        callback.get();
                    } else {
                        callback.onMiss();
                    }
                    pressed = false;
                }
                return false;
        }
        return false;
    }
}
