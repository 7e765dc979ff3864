package com.zenlavel.android.common;

import java.io.File;

public final class Files {

    private Files() {
    }

    /**
     * Deletes the directory with everything under it, or the file itself; returns whether the
     * given path is gone afterwards.
     */
    public static boolean deleteContentsAndDir(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, so those go straight
        // to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContentsAndDir(child);
            }
        }
        // !exists also counts a path that was already gone as success.
        return dir.delete() || !dir.exists();
    }
}
