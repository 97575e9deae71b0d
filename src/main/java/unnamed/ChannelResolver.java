/*
 * Resolves the app's channel string and caches it in a static field. getChannel first asks
 * ChannelReader; if that gives nothing, it falls back to the name of an entry inside the installed
 * package archive, found by findChannelEntry. It splits that name and keeps the second piece only
 * if it parses as an int. Once the scan has run, channelEntryName is non-null, so later fallbacks
 * reuse it instead of reopening the archive.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelResolver {
    /**
     * Cached result; while it is null or empty, each getChannel call repeats the whole resolution.
     */
    public static String channel;
    private static String channelEntryName;
    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String cached = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351122226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        } else {
            // A non-empty value from the reader is used as it is, without the integer check below.
            channel = ChannelReader.readChannel(context);
            String[] parts;
            if (TextUtils.isEmpty(channel)) {
                if (channelEntryName == null) {
                    findChannelEntry(context);
                }

                parts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                // Only the second piece counts; a name that splits into a single piece leaves the
                // channel empty.
                if (parts.length >= 2) {
                    channel = parts[1];
                }

                // Any value Integer.parseInt rejects is cleared, so "1001" stays while "10a"
                // becomes empty.
                try {
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }

            String result = channel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351122226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    private static synchronized void findChannelEntry(Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            zipFile = new ZipFile(sourceDir);

            // 遍历安装包内的条目，取最后一个以前缀开头的条目名
            for(Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(prefix)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            // An unreadable archive is only logged; the finally block then leaves the entry name
            // empty.
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs even after an IOException, so the split in getChannel never sees null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
