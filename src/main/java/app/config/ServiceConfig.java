package app.config;

import android.app.Activity;

/**
 * Settings of the Bluetooth service: the activity its work runs on, the stop delay after a send
 * (span, ms), the least gap between fast sends (fullSweep, ms) and the payload header (flags: 0 the
 * default header, else the alternate one).
 */
public final class ServiceConfig {
    private Activity activity;
    private int span = 1000;
    private int fullSweep = 50;
    private int flags = 0;

    public Activity getActivity() { return activity; }

    public int getSpan() { return span; }

    public int getFullSweep() { return fullSweep; }

    public int getFlags() { return flags; }

    public static final class Builder {
        private final ServiceConfig config = new ServiceConfig();

        public Builder setActivity(Activity activity) { config.activity = activity; return this; }

        public Builder setSpan(int span) { config.span = span; return this; }

        public ServiceConfig build() { return config; }
    }
}
