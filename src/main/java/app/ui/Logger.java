/*
 * Writes error and info lines to Android's log under one tag, which initTag takes from the app
 * name; call initTag before logging.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

public class Logger {
    public static String tag;
    public static void initTag(Context context){
        tag = AppInfo.getAppName(context);
    }

    public static void logError(String error){
        Log.e(tag, error);
    }

    public static void logInfo(String info){
        Log.i(tag, info);
    }
}
