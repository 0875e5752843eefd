/*
 * Stand-in for the maker's framework library (not served): FileUtil, recursive delete.
 */
package com.dangdang.zframework.utils;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes a file or a directory with everything in it; true when it is gone. */
    public static boolean deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        return file.delete();
    }
}
