package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /**
     * The time now, for log lines, e.g. 2024-05-01 08:30:15.123.
     */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /**
     * A duration in milliseconds as HH:mm:ss: 5 025 000 gives 01:23:45; below zero gives 00:00:00.
     */
    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * A time of day or a delay, in milliseconds from 00:00, as HH:mm:ss: 30 600 000 gives 08:30:00.
     */
    public static String formatTime(long millis) {
        return format(millis);
    }
}
