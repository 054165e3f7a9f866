/*
 * Wraps one app-wide private preferences file opened by init; before init, reads give the default
 * and writes are dropped.
 */
package app.advertise.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the Bluetooth module's strings in the app's preferences. */
public final class ContextHolder {
    private static SharedPreferences prefs;

    private ContextHolder() {}

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("BlueCo", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply saves in the background, but getString sees the value at once.
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }
}
