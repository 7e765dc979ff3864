package com.obvavel.util;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && !"".equals(str.trim());
    }

}
