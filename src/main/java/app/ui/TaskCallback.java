package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay.
 */
public class TaskCallback {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void delay(long delayMillis, Task task) {
        handler.postDelayed(task::run, delayMillis);
    }

    /**
     * Drops every task that has not run yet, whoever scheduled it.
     */
    public static void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface Task {
        void run();
    }
}
