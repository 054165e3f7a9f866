package frame.dp.work.util;

import android.content.Context;

public class ClassLoaderUtil {
    /**
     * The app's default root screen, packageName.screen.MainScreen, or null if there is none.
     */
    public static Class<?> load(Context context, String packageName) {
        try {
            return Class.forName(packageName + ".screen.MainScreen", false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
