// Stand-in for Toasty (not served), under the minified name the code calls: a plain Toast.
package g.a.a;

import android.content.Context;
import android.widget.Toast;

public final class a {
    public static Toast b(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
