/*
 * Works out the app's distribution channel as a numeric string and stores a channel id in the
 * default shared preferences. In a debug build getChannel reads the channel from SharedPrefs on
 * every call. In other builds it caches the channel in the static field. It tries ChannelReader
 * first, then looks for a matching entry name inside the installed APK. Any result that is not an
 * integer is replaced by the default channel id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private static String channelEntryName = null;
    private static final String channelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String channel;

    public static String getChannel(Context ctx){

        // The debug branch does not check the cached value, so each call reads the stored
        // preference again.
        if(AppContext.isDebug()){
            channel = SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");

        } else {

            // Once one release call has returned, channel holds an integer string, so later
            // release calls return it straight away.
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            channel = com.telmeno.core.channel.library.ChannelReader.readChannel(ctx);
            if (TextUtils.isEmpty(channel)) {

                // The APK is scanned at most once, because loadChannelFromApk leaves a non-null
                // name behind, even when no entry matches.
                if (channelEntryName == null) {
                    loadChannelFromApk(ctx);
                }
                // The channel is the second piece of the entry name once it is split on the
                // decoded separator. An empty name splits into one piece, which leaves channel as
                // "".
                String[] tmps = channelEntryName.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                channel = "";
                if(tmps.length >= 2){
                    channel = tmps[1];
                }
            }
        }

        try {

            // An empty or non-numeric channel makes parseInt throw, and the value falls back to
            // the default channel id.
            Integer.parseInt(channel);

        } catch (Exception e) {
            channel = String.valueOf(defaultChannelId);
        }

        return channel;
    }

    /**
     * 读取apk文件里的渠道条目名
     */
    private static synchronized void loadChannelFromApk(Context ctx) {

        String sourceDir = ctx.getApplicationInfo().sourceDir;
        String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;

        try {

            zipFile = new ZipFile(sourceDir);
            Enumeration<?> enumeration = zipFile.entries();
            String name = null;

            while (enumeration.hasMoreElements()) {

                name = ((ZipEntry) enumeration.nextElement()).getName();
                // An entry whose name contains this decoded substring throws, which ends the scan.
                // Entries after it are never checked, but a match found earlier is kept.
                if (name.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {

                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                // Each entry with a matching prefix overwrites the last one, so the last match in
                // the archive is the one kept.
                if (name.startsWith(keyword)) {
                    channelEntryName = name;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (zipFile != null) {

                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Setting "" here when nothing matched stops getChannel from splitting null and from
            // scanning again.
            if (channelEntryName == null) {

                channelEntryName = "";
            }
        }
    }

    private static int defaultChannelId = Constants.DEFAULT_CHANNEL_ID;

    private static void saveChannelId(Context ctx, int channelId) {

        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(ctx).edit();

        editor.putInt(channelKey, channelId);
        editor.apply();
    }

    private static int loadChannelId(Context ctx) {

        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(channelKey, defaultChannelId);
    }

    public static void setChannelId(Context ctx, int channelId) {

        // The value -1 stands for "no channel" and is stored as the default channel id. Every
        // other value is stored as it is.
        if (channelId == -1) {
            saveChannelId(ctx, defaultChannelId);
        } else {
            saveChannelId(ctx, channelId);
        }
    }
}
