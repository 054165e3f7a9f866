package app.advertise.wrapper;

import java.util.Locale;

public final class NumberFormatter {
    private NumberFormatter() {}

    /** value with the given number of decimals, e.g. format(1.2345, 2) = "1.23". */
    public static String format(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
