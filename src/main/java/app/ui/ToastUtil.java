/*
 * Shows short toasts through a stored context. init must run before showToast, since getInstance
 * otherwise returns null and reading appContext throws.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import g.a.a.a;

public class ToastUtil {
    public static ToastUtil instance;

    public Context appContext;

    public static ToastUtil getInstance() {
        return instance;
    }
    public static void init(Context context){
        instance = new ToastUtil();
        instance.appContext = context;
    }
    public static void showToast(CharSequence content){
        a.b(ToastUtil.getInstance().appContext, content, Toast.LENGTH_SHORT, true).show();
    }
}
