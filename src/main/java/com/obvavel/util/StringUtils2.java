package com.obvavel.util;

/**
 * StringUtils under the second name its callers use (StringUtils2.isEmpty).
 */
public class StringUtils2 extends StringUtils {
}
