package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

/**
 * Blurred copies of what a window shows: the window drawn at an eighth of its size, which looks
 * blurred when an ImageView scales it back up.
 */
public class BlurUtils {
    public static final int SCALE = 8;

    public static Bitmap blurActivity(Activity activity) {
        return blurWindow(activity.getWindow(), activity);
    }

    /**
     * A window not laid out yet is taken at the activity's screen size.
     */
    public static Bitmap blurWindow(Window window, Activity activity) {
        View view = window.getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width / SCALE), Math.max(1, height / SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        view.draw(canvas);
        return bitmap;
    }
}
