// Stand-in for the object store (not served), under the minified name the code calls: Serializable objects kept as Base64 strings in SharedPreferences.
package f.l.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Base64;

public final class b {
    private static Context appContext;
    private final SharedPreferences preferences;

    private b(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void k(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The store of that name. */
    public static b i(String name) {
        return new b(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The object kept under key, or def when there is none or it can't be read back. */
    public Serializable j(String key, Serializable def) {
        String text = preferences.getString(key, null);
        if (text == null) return def;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return def;
        }
    }

    public a edit() {
        return new a(preferences.edit());
    }
}
