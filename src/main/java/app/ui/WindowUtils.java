/*
 * Two window helpers. One clears FLAG_NOT_FOCUSABLE. The other hides the navigation bar, then
 * reapplies sticky immersive full-screen flags on every later system UI visibility change, so the
 * bars hide again.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    public static void clearForceFullscreen(Window window)
    {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    public static void setImmersive(Window window)
    {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility ->
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }
}
