// Stand-in for Braze's StringUtils: blank-string test.
package com.appboy.support;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
