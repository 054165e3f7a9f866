// Stand-in for XXPermissions (not served), under the minified name the code calls: checks runtime permissions and reports them.
package f.i.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private final Context context;
    private String[] permissions = {};

    private f_2(Context context) {
        this.context = context;
    }

    public static f_2 e(Fragment fragment) {
        return new f_2(fragment.requireActivity());
    }

    public static f_2 f(Context context) {
        return new f_2(context);
    }

    public f_2 c(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Reports the granted ones to a (all = none denied) and the denied ones to b (all = none granted), and asks the system for the denied ones. */
    public void d(b callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions)
            (context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        if (!denied.isEmpty() && context instanceof Activity)
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), 0);
        if (!granted.isEmpty()) callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.b(denied, granted.isEmpty());
    }

    /** Whether the system advises showing a rationale before asking for the permission again. */
    public static boolean b(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
