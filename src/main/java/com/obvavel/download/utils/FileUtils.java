package com.obvavel.download.utils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Writes the whole stream into file, creating its folder, and closes the stream.
     */
    public static void writeFile(InputStream inputStream, File file) throws IOException {
        // writeFileFromIS reports failure only by returning false. Throwing here makes a failed
        // write reach the caller as an IOException.
        if (!FileIOUtils.writeFileFromIS(file, inputStream)) {
            throw new IOException("cannot write " + file);
        }
    }
}
