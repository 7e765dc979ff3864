/*
 * Null-tolerant string checks. isNotBlank ignores surrounding whitespace; isEmpty and isNotEmpty
 * test only for null and zero length.
 */
package com.obvavel.util;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

}
