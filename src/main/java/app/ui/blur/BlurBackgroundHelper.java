package app.ui.blur;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import app.ui.BlurUtils;

/**
 * Frosted glass behind a panel: the panel's image view shows the blurred activity, lined up with
 * the screen behind it.
 */
public class BlurBackgroundHelper {
    private static final BlurBackgroundHelper instance = new BlurBackgroundHelper();
    private ImageView blurBg;

    public static BlurBackgroundHelper getInstance() {
        return instance;
    }

    /**
     * Fills blurBg once roundBg (the panel) is laid out; release() empties it again.
     */
    public void attach(Activity activity, View roundBg, ImageView blurBg) {
        this.blurBg = blurBg;
        roundBg.post(() -> {
            if (this.blurBg != blurBg) {
                return;
            }
            int[] at = new int[2];
            blurBg.getLocationOnScreen(at);
            Matrix matrix = new Matrix();
            matrix.setScale(BlurUtils.SCALE, BlurUtils.SCALE);
            matrix.postTranslate(-at[0], -at[1]);
            blurBg.setScaleType(ImageView.ScaleType.MATRIX);
            blurBg.setImageMatrix(matrix);
            blurBg.setImageBitmap(BlurUtils.blurActivity(activity));
        });
    }

    public void release() {
        if (blurBg != null) {
            blurBg.setImageBitmap(null);
            blurBg = null;
        }
    }
}
