package frame.dp.work.lang;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language, applied to its contexts.
 */
public class LangUtil {
    /**
     * 0 follows the system, 1 is simplified Chinese, 2 is English.
     */
    public static int language = 0;
    /**
     * Holds the user's choice under KEY (LocaleManager writes it); set by init.
     */
    public static SharedPreferences store;
    public static final String KEY = "language";

    /**
     * Takes a stored choice over the default, then applies it to the application.
     */
    public static void init(Application application) {
        store = application.getSharedPreferences("lang", Context.MODE_PRIVATE);
        language = store.getInt(KEY, language);
        apply(application);
    }

    /**
     * The context to attach as an activity's base, in the app's language.
     */
    public static Context wrap(Context base) {
        Locale locale = locale();
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static void apply(Context context) {
        Locale locale = locale();
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale locale() {
        switch (language) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            default:
                return null;
        }
    }
}
