package com.dormefen.android.apps.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for prices, areas and distances: up to two decimals, with thousands
 * separators when asked, e.g. 1234567.891 gives "1,234,567.89".
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static String formatValue(double value, boolean groupThousands) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setGroupingUsed(groupThousands);
        format.setGroupingSize(3);
        return format.format(value);
    }

    public static String formatValue(long value, boolean groupThousands) {
        return formatValue((double) value, groupThousands);
    }
}
