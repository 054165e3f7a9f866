/*
 * Builds a Dialog centered on screen around the given view, falling back to the app's dialog style
 * when styleId is not positive. It can also set the window's width and transparency.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvanix.dpwork.R;

public class DialogHelper {
    public static Dialog createDialog(Context context, View view, int styleId, float widthScaleValue, float alpha)
    {
        Dialog dialog = new Dialog(context, styleId > 0 ? styleId : R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if(widthScaleValue>0) {
            // The width is a fraction of the screen's pixels, e.g. 0.8 on a 1080 px screen gives
            // 864; zero or less leaves the default width.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScaleValue);
        }
        // A negative alpha leaves the window's own alpha unchanged.
        if(alpha>=0) {
            params.alpha = alpha;
        }
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        return dialog;
    }
}
