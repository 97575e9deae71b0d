package com.telmeno.core.channel.library;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads the channel written into the installed APK's ZIP comment.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    /** The channel, or "" when the APK carries none or cannot be read. */
    public static String readChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
