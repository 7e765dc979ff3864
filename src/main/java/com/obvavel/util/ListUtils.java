/*
 * Null-tolerant helpers: isEmpty(null) is true and size(null) is 0, so callers need no null check
 * of their own.
 */
package com.obvavel.util;

import java.util.List;

/**
 * List 判空与取长度，null 视为空列表。
 */
public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static int size(List list) {
        return list == null ? 0 : list.size();
    }
}
