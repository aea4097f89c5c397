package core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Splits a byte count into a number and its unit for display: 13107200 gives {"12.5", "MB"}, 0 gives {"0", "B"}.
 */
public class SizeFormatter {
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String[] format(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value), UNITS[unit]};
    }
}
