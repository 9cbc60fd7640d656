/*
 * Null-and-empty checks, default values and UUID formatting for strings.
 */
package nelo.core.util;

import java.util.UUID;

public class StringUtil {
    /**
     * Only null is replaced here; defaultIfEmpty also replaces "".
     */
    public static String orDefault(String s, String defaultValue) {
        return s == null ? defaultValue : s;
    }

    public static String defaultIfEmpty(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * The UUID's hex groups joined by the separator; "" gives the 32 hex digits alone.
     */
    public static String uuidToString(UUID uuid, String separator) {
        // With "_" as the separator, the groups come out as 8_4_4_4_12 hex digits.
        return uuid.toString().replace("-", separator);
    }
}
