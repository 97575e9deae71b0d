/*
 * Keeps one line per log prefix in a file on external storage. When debug mode is off, nothing
 * happens. Otherwise the file is created if missing and read, every line starting with the current
 * prefix is dropped, and the remaining lines are rewritten followed by one new line built from the
 * prefix, a separator and the body.
 */
package com.telmeno.core.debug;

import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DebugLogWriter {

    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built on the first debug-mode call from the external storage directory plus a fixed suffix,
     * then reused on later calls.
     */
    private static String logFilePath = null;

    public static void appendLog(String logBody) {
        long l = System.currentTimeMillis();
        if (!AdContext.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1695351122266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logFilePath == null) {
            logFilePath = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A null or empty body skips all file work, so the previous line for the prefix stays in
        // place.
        if (!TextUtils.isEmpty(logBody)) {
            File file = new File(logFilePath);
            if (!file.exists()) {
                // Parent directories are created first because createNewFile needs them. If
                // creation fails anyway, the error is ignored and the read below fails and prints
                // its exception.
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                }
                catch (IOException e) {
                }
            }
            // Keep every existing line except the one for the current log prefix
            String content = "";
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        bufferedReader.close();
                        break;
                    }
                    // Every matching line is dropped, so any duplicates for this prefix collapse
                    // into the single line written below.
                    if (!line.startsWith(AdContext.getLogPrefix())) {
                        content = content + line + "\n";
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Append is false, so the file is replaced by the kept lines plus the new one. The
                // new line gets no trailing newline, yet the next call's readLine still returns it
                // as the last line.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, false));
                bufferedWriter.write(content);
                bufferedWriter.write(AdContext.getLogPrefix() + separator + logBody);
                bufferedWriter.flush();
                bufferedWriter.close();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695351122266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
