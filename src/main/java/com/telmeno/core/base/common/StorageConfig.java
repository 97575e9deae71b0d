package com.telmeno.core.base.common;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on external storage.
 */
public final class StorageConfig {

    private StorageConfig() {
    }

    /**
     * The folders and files the app writes.
     */
    public static class DirectoryConfig {
        private static final String ROOT = Environment.getExternalStorageDirectory() + File.separator + "core";
        public static final String LOG_PATH = ROOT + File.separator + "log" + File.separator + "log.txt";

        public String imageCachePath = ROOT + File.separator + "image";
    }
}
