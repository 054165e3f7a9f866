package app.ui;

import android.content.Context;

/**
 * Facts about the running app.
 */
public class AppInfo {
    /**
     * The app's label, as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
