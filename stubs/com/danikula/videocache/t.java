package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for the AndroidVideoCache file helper the app calls under its shrunk name {@code t}
 * (the library is not served by the registry): {@link #a(String)} tells whether a path exists.
 */
public final class t {

    private t() {
    }

    /** Whether the file or directory at the path exists. */
    public static boolean a(String path) {
        return path != null && new File(path).exists();
    }
}
