/*
 * Sizes a spacer view to the height of the soft keyboard whenever the monitored view's tree
 * finishes a layout. The listener is returned so the caller can remove it later.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class KeyboardAdjuster {
    public static ViewTreeObserver.OnGlobalLayoutListener addLayoutListener(Activity act,
                                                                        View monitorView, View adjustorView)
    {
        ViewTreeObserver.OnGlobalLayoutListener listener = ()->{
            Rect r = new Rect();
            act.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = act.getWindow().getDecorView().getRootView().getHeight();
            // The keyboard height is the root view's height minus the bottom of the visible frame:
            // a 2000 px root with the frame ending at 1200 gives 800, and a frame ending at 2000
            // gives 0.
            int heightDifference = screenHeight - r.bottom;
            // adjustorView must sit in a RelativeLayout, otherwise this cast throws.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) adjustorView.getLayoutParams();
            if (p.height == heightDifference) return; // unchanged: setting it again would re-layout forever
            p.height = heightDifference;
            adjustorView.setLayoutParams(p);
        };
        monitorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }
}
