// Stand-in for XXPermissions' OnPermissionCallback (not served), under the minified name the code calls.
package f.i.a;

import java.util.List;

public interface b {
    /** Granted permissions; all is true when none was denied. */
    void a(List<String> granted, boolean all);

    /** Denied permissions; all is true when none was granted. */
    void b(List<String> denied, boolean all);
}
