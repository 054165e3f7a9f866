// Stand-in for the crash guard (Cockroach, not served), under the minified name the code calls: hands uncaught exceptions of the main thread to the handler.
package f.t.a;

import android.content.Context;
import android.os.Looper;

public final class b {
    public static void h(Context context, c handler) {
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(handler::g);
    }
}
