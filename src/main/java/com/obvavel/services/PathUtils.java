/*
 * Path helpers that cut a path at its last File.separator to get the parent directory, and create
 * that directory when it is missing.
 */
package com.obvavel.services;

import com.obvavel.util.StringUtils;

import java.io.File;

public class PathUtils {

    public static String getParentPath(String originPath) {

        if (StringUtils.isEmpty(originPath)) {
            return originPath;
        }

        // "/a/b/c.txt" gives "/a/b". "c.txt" has no separator and gives "". "/c.txt" also gives
        // "".
        int lastIndex = originPath.lastIndexOf(File.separator);
        if (lastIndex == -1) {
            return "";
        } else {
            return originPath.substring(0, lastIndex);
        }
    }

    public static boolean ensureParentDir(String originPath)

    {

        String parentPath = getParentPath(originPath);

        // A path with no usable parent, such as "c.txt" or "/c.txt", returns false without
        // touching the file system.
        if (StringUtils.isEmpty(parentPath))
            return false;

        File parentDir = new File(parentPath);

        if (parentDir.exists() && parentDir.isDirectory()) {
            return true;
        }

        // Returns false when creation fails.
        return parentDir.mkdirs();
    }

    public static boolean ensureParentDirForPath(String path) {
        return ensureParentDir(path);
    }
}
