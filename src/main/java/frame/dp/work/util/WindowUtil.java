package frame.dp.work.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ralvanix.dpwork.databinding.ViewWindowFloatLogBinding;

/**
 * The floating log window of a debug build (DpInitCore with Debug).
 */
public class WindowUtil {
    private static final WindowUtil instance = new WindowUtil();
    private Activity activity;

    public static WindowUtil getInstance() {
        return instance;
    }

    public WindowUtil attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Puts the window over the attached activity's content, tagged as a float view, so
     * DpInitCore.removeAllFloatWindow takes it down.
     */
    public void show() {
        View window = ViewWindowFloatLogBinding.inflate(activity.getLayoutInflater()).getRoot();
        window.setTag("floatView");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(window);
    }
}
