/*
 * Null-safe helpers: null and zero length count as empty, and orEmpty turns null into "".
 */
package app.core;

public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
