package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app writes its files: the app's external files directory, or internal storage without one.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** The storage directory path, ending with a separator. */
    public static String getStoragePath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
