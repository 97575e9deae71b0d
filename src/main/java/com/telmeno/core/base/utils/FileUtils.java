/*
 * Appends text to a file, creating missing parent folders first.
 */
package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Appends the text to the file, making its folder first. */
    public static void writeToFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The file is opened in append mode, so each call adds to its end. A write failure is
        // printed and dropped, so callers can't tell it failed.
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
