package frame.dp.work.util;

import android.content.Context;

public class ContextUtil {
    /**
     * The app's package, under which its screens live.
     */
    public static String get(Context context) {
        return context.getPackageName();
    }
}
