package com.telmeno.core.base.utils;

import java.io.File;

/**
 * Path helpers for cache folders and file names.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The name with every character a file name cannot hold replaced by '_'. */
    public static String convertFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** Makes the folder if it is missing. */
    public static void prepareDirectory(String path) {
        new File(path).mkdirs();
    }
}
