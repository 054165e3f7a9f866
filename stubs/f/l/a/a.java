// Stand-in for the object store's editor (not served), under the minified name the code calls.
package f.l.a;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

public final class a {
    private final SharedPreferences.Editor editor;

    a(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    /** Puts value under key, serialized. */
    public a a(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        editor.putString(key, Base64.getEncoder().encodeToString(bytes.toByteArray()));
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
