/*
 * Static string helpers for phone numbers, number and currency formatting, HTML entities and
 * markup, joining, splitting and lenient parsing. Most methods treat null or empty input as a
 * no-op and return the input, null, false or an empty array instead of throwing. Number formatting
 * reads the grouping and decimal separators of the default locale once, when the class loads.
 * Currency abbreviations take their suffixes from string resources. The HTML helpers work by plain
 * text replacement and regular expressions, except fromHtml, which hands the text to the platform
 * Html parser.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.eldelor.android.R;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Strips leading zeros, but the lookahead keeps the last one when the string is all zeros, so
     * "000" becomes "0" and "007" becomes "7".
     */
    private static final String LEADING_ZERO_FILTER_REGEX = "^0+(?!$)";
    private static final String MULTITEXT_SEPERATOR = ", ";
    /**
     * Captures the inner text of an open/close tag pair. The inner text cannot contain '<', so for
     * nested tags only the innermost pair matches.
     */
    private static final String REGEX_MULTITEXT = "<[^>]*>([^<]*)</[^>]*>";

    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Both separators come from the default locale at class initialization, so a later locale
     * change is not picked up.
     */
    private static final char GROUPING_SEPARATOR = DecimalFormatSymbols.getInstance().getGroupingSeparator();
    private static final char DECIMAL_SEPARATOR = DecimalFormatSymbols.getInstance().getDecimalSeparator();
    /**
     * Matches every character that is not a digit or the decimal separator. The separator is
     * backslash-escaped so that it stays literal inside the character class.
     */
    private static final String NUMBER_FILTER_REGEX = "[^\\d\\" + DECIMAL_SEPARATOR + "]";

    private static final String ENTITY_AMPERSAND = "&amp;";
    private static final String STRING_AMPERSAND = "&";
    private static final String ENTITY_DOUBLE_QUOTATION = "&quot;";
    private static final String STRING_DOUBLE_QUOTATION = "\"";
    private static final String ENTITY_SINGLE_QUOTATION = "&apos;";
    private static final String STRING_SINGLE_QUOTATION = "'";
    private static final String ENTITY_LESS_THAN = "&lt;";
    private static final String STRING_LESS_THAN = "<";
    private static final String ENTITY_GREATER_THAN = "&gt;";
    private static final String STRING_GREATER_THAN = ">";
    private static final String ENTITY_EN_DASH = "&#8211;";
    private static final String STRING_EN_DASH = "–";

    private static final String ENCODED_OPEN = "&lt;";
    private static final String OPEN = "<";

    private static final String ENCODED_CLOSE = "&gt;";
    private static final String CLOSE = ">";

    private static final String ENTITY_NEW_LINE = "\n";
    private static final String ENTITY_NEW_LINE_RETURN = "\r\n";
    private static final String ENTITY_HTML_BREAK = "<br>";

    /**
     * Mutable holder that unescapeHtml(String, StringRef) uses to cache one computed result per
     * caller.
     */
    public static class StringRef {
        String string; // serves as pointer to a string value

        @Override
        public String toString() {
            return string;
        }
    }

    public static String cleanPhoneNumber(String phoneNumber) {
        // Keeps only the text before the first slash, trimmed, so "030 1234 / 0171 55" becomes
        // "030 1234".
        if (phoneNumber.contains("/")) return split(phoneNumber, "/")[0].trim();
        return phoneNumber;
    }

    public static String getPhoneNumberWithCountryCode(String countryCode, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }

        //phone number already contains country code
        if (phoneNumber.startsWith("+")) {
            return phoneNumber;
        }

        //remove 0 as prefix of local number
        if (phoneNumber.charAt(0) == '0') {
            phoneNumber = phoneNumber.substring(1);
        }

        if (countryCode == null) {
            countryCode = "";
        } else if (!countryCode.startsWith("+")) {
            countryCode = "+" + countryCode;
        }
        return countryCode + phoneNumber;
    }

    /**
     * Accepts any number of leading pluses followed by at least 8 digits and nothing else, so
     * "+4912345678" passes while "1234567" and "0171 1234567" fail.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        //string#matches checks complete match
        return phoneNumber != null && phoneNumber.matches("(\\+)*\\d{8,}");
    }

    public static boolean isValidPhoneNumber(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // The length limit comes from an integer resource and counts every character, including a
        // leading plus.
        if (phoneNumber.length() > context.getResources().getInteger(R.integer.max_phone_number_digits_allowed)) {
            return false;
        }

        return isValidPhoneNumber(phoneNumber);
    }

    public static String unescapeHtml(String html, StringRef ref) {
        if (ref == null) {
            return unescapeHtml(html);
        }
        // Once ref.string is set, later calls return it whatever html is passed. If unescaping
        // yields null, nothing is cached and the next call computes again.
        if (ref.string == null) {
            ref.string = unescapeHtml(html);
        }
        return ref.string;
    }

    public static String getIdFromSlug(String pattern, String slug) {
        if (TextUtils.isEmpty(slug)) {
            return null;
        }
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(slug);
        if (!m.matches()) {
            return null;
        }

        // Returns the second-to-last capturing group. For example, pattern "(.*)-(\\d+)-(.*)" on
        // "foo-42-bar" has 3 groups and yields group 2, "42".
        return m.group(m.groupCount() - 1);
    }

    public static String join(CharSequence delimiter, String[] tokens) {
        // Null or empty tokens are skipped without adding a delimiter, so {"a", "", "b"} joined by
        // "," gives "a,b". An empty array gives null, but an empty Iterable in the overload below
        // gives "".
        if (tokens == null || tokens.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (String token : tokens) {
            if (TextUtils.isEmpty(token)) {
                continue;
            }
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    public static String join(CharSequence delimiter, Iterable<String> tokens) {
        if (tokens == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (String token : tokens) {
            if (TextUtils.isEmpty(token)) {
                continue;
            }
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    public static String[] split(String str, String delim) {
        // Null or empty input returns one shared zero-length array rather than a new one.
        if (TextUtils.isEmpty(str)) {
            return EMPTY_STRING_ARRAY;
        }
        return TextUtils.split(str, delim);
    }

    public static boolean isNumeric(CharSequence str) {
        // The guard is needed because isDigitsOnly reports true for an empty sequence. Signs and
        // decimal points make the result false.
        if (TextUtils.isEmpty(str)) return false;

        return TextUtils.isDigitsOnly(str);
    }

    public static boolean isEmptyOrZero(final String str) {
        // Trims before comparing, so " 0 " counts as zero but "00" and "0.0" do not.
        return TextUtils.isEmpty(str) || TextUtils.equals(str.trim(), "0");
    }

    public static boolean isEmpty(final String str){
        return TextUtils.isEmpty(str);
    }

    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }

        // The input is always split on '.', while the filter keeps the locale's decimal separator.
        // The limit of -1 keeps a trailing empty fraction, so "5." has two parts.
        String[] parts = number.split("\\.", -1);
        String whole = parts[0].replaceAll(NUMBER_FILTER_REGEX, "");
        whole = whole.replaceFirst(LEADING_ZERO_FILTER_REGEX, "");

        // Grouping runs on the reversed digits so that groups of three are counted from the right.
        // "1234567" reverses to "7654321", becomes "765,432,1" and reverses back to "1,234,567".
        whole = reverse(whole);
        whole = whole.replaceAll("(.{3})", "$1" + GROUPING_SEPARATOR);
        whole = reverse(whole);
        // When the digit count is a multiple of three, a separator ends up at the front. "123456"
        // yields ",123,456", which this trims to "123,456".
        whole = removeStart(whole, String.valueOf(GROUPING_SEPARATOR));

        if (parts.length > 1) {
            // The fraction is cut to at most two digits, not rounded, so "1234.567" gives
            // "1,234.56" in a US locale.
            whole += DECIMAL_SEPARATOR + parts[1].substring(0, Math.min(parts[1].length(), 2));
        }

        return whole;
    }

    public static String reverse(String str) {
        if (str == null || str.length() <= 1) {
            return str;
        }

        return TextUtils.getReverse(str, 0, str.length()).toString();
    }

    public static String removeStart(String str, String remove) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(remove)) {
            return str;
        }
        if (str.startsWith(remove)) {
            return str.substring(remove.length());
        }
        return str;
    }

    public static String ellipsize(String str, int maxChars) {
        if (str == null || str.length() <= maxChars) {
            return str;
        }

        if (str.length() < 3) {
            return str;
        }

        // The result is exactly maxChars long, with the last three characters replaced by dots.
        // For example, ("abcdefgh", 6) gives "abc...".
        StringBuilder buffer = new StringBuilder(str);
        buffer.setLength(maxChars - 3);
        buffer.append("...");
        return buffer.toString();
    }

    private static String unescapeHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        String replaced = html;
        // Each replacement works on the output of the one before it, so the order of these calls
        // affects the result.
        replaced = replaced.replace(ENTITY_AMPERSAND, STRING_AMPERSAND);
        replaced = replaced.replace(ENTITY_DOUBLE_QUOTATION, STRING_DOUBLE_QUOTATION);
        replaced = replaced.replace(ENTITY_SINGLE_QUOTATION, STRING_SINGLE_QUOTATION);
        replaced = replaced.replace(ENTITY_LESS_THAN, STRING_LESS_THAN);
        replaced = replaced.replace(ENTITY_GREATER_THAN, STRING_GREATER_THAN);
        replaced = replaced.replace(ENTITY_EN_DASH, STRING_EN_DASH);
        return replaced;
    }

    public static String convertDouble(double val) {
        long longval = (long) val;
        // Whole values drop the fractional part, so 3.0 gives "3" while 3.5 gives "3.5".
        if (longval == val) {
            return longval + "";
        } else {
            return val + "";
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }

        // From API 24 the two-argument call with compact mode is used; older releases fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static String fromMultitext(String multitext) {
        if (TextUtils.isEmpty(multitext)) {
            return multitext;
        }

        String cleaned = multitext;
        // The encoded brackets must be decoded first, because the pattern looks for literal '<'
        // and '>'.
        cleaned = cleaned.replace(ENCODED_OPEN, OPEN);
        cleaned = cleaned.replace(ENCODED_CLOSE, CLOSE);

        Pattern pattern = Pattern.compile(REGEX_MULTITEXT);
        Matcher matcher = pattern.matcher(cleaned);
        StringBuilder builder = new StringBuilder();
        // Each tag pair contributes its inner text. For example,
        // "&lt;a&gt;x&lt;/a&gt;&lt;b&gt;y&lt;/b&gt;" yields "x, y".
        while (matcher.find()) {
            if (builder.length() > 0) {
                builder.append(MULTITEXT_SEPERATOR);
            }
            builder.append(matcher.group(1));
        }

        if (builder.length() > 0) {
            return builder.toString();
        }

        // With no tag pair found, the text is still returned with its brackets decoded.
        return cleaned;
    }

    public static Integer toInteger(String string) {
        Integer integer = null;
        // Each of these parsers returns null for empty input or text that fails to parse, instead
        // of throwing.
        try {
            if (!TextUtils.isEmpty(string)) {
                integer = Integer.valueOf(string);
            }
        } catch (NumberFormatException exception) {
        }

        return integer;
    }

    public static Float toFloat(String string) {
        Float val = null;
        try {
            if (!TextUtils.isEmpty(string)) {
                val = Float.valueOf(string);
            }
        } catch (NumberFormatException exception) {
        }

        return val;
    }

    public static Long toLong(String string) {
        Long val = null;
        try {
            if (!TextUtils.isEmpty(string)) {
                val = Long.valueOf(string);
            }
        } catch (NumberFormatException exception) {
        }

        return val;
    }

    public static Double toDouble(String string) {
        Double val = null;
        try {
            if (!TextUtils.isEmpty(string)) {
                val = Double.valueOf(string);
            }
        } catch (NumberFormatException exception) {
        }

        return val;
    }

    public static CharSequence cleanDescriptionText(CharSequence description) {
        if (description != null && description.length() > 0) {
            // "\r\n" is replaced before "\n", so a Windows line break turns into one "<br>" and
            // not "\r<br>".
            return description.toString()
                    .replace(ENTITY_NEW_LINE_RETURN, ENTITY_HTML_BREAK)
                    .toString()
                    .replace(ENTITY_NEW_LINE, ENTITY_HTML_BREAK);
        }

        return description;
    }

    public static String formatCurrencyString(Context context, Double value) {
        // The smallest positive double is shown as if it were 1.0, giving "1.0".
        if (value == Double.MIN_VALUE) {
            return formatCurrencyString(context, 1.0);
        }
        if (value < 0) {
            return "-" + formatCurrencyString(context, -value);
        }
        // Values below 1000 keep Double.toString output, for example 999.5 gives "999.5".
        if (value < 1000) {
            return Double.toString(value);
        }

        NavigableMap<Double, String> suffixes = new TreeMap<Double, String>();
        suffixes.put(1000D, context.getString(R.string.thousand));
        suffixes.put(1000_000D, context.getString(R.string.million));
        suffixes.put(1000_000_000D, context.getString(R.string.billion));

        // floorEntry picks the largest threshold not above value, so everything from 1e9 up uses
        // the billion suffix.
        Map.Entry<Double, String> suffixEntry = suffixes.floorEntry(value);
        Double divideBy = suffixEntry.getKey();
        String suffix = suffixEntry.getValue();

        // For 1,500,000 the divisor is 1e6, so truncated is 15. Since 15 % 10 is 5, the result is
        // "1.50" plus the million suffix. For 2,000,000, truncated is 20, which has no remainder,
        // so the result is "2" plus the suffix.
        Double truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated % 10 != 0;

        if (hasDecimal) {
            // Locale.US fixes the decimal point as '.' whatever the device locale.
            return String.format(Locale.US, "%.2f", truncated / 10) + suffix;
        } else {
            return Math.round(truncated / 10) + suffix;
        }
    }

    public static String getQuantityString(Resources resources, int resId, int value, int zeroResId) {
        // Zero and negative values both use the separate string in zeroResId. Positive values pass
        // value both as the plural selector and as the format argument.
        if (value > 0) {
            return resources.getQuantityString(resId, value, value);
        } else {
            return resources.getString(zeroResId);
        }
    }
}
