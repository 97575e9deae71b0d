/*
 * Writes to the Android log through static methods that share one on/off switch and a per-tag
 * block check from LogConfigManager. Each public method checks isLoggable first, runs the tag
 * through formatTag, and drops null messages. The info, debug and verbose paths split long
 * messages into chunks of MAX_CHUNK_LENGTH. The error and info paths can also append a line to the
 * log file at StorageConfig.DirectoryConfig.LOG_PATH. Nothing is logged until
 * setLoggingEnabled(true) has been called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.StorageConfig;
import com.telmeno.core.base.log.LogConfigManager;
import com.telmeno.core.base.utils.FileUtils;

public class TagLogger {
    /**
     * formatTag checks for this prefix to avoid adding it twice.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Starts false, so every log call does nothing until it is set to true.
     */
    private static boolean loggingEnabled = false;
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The chunk loops allow one more chunk than this, because they test i <= MAX_CHUNKS.
     */
    public static final int MAX_CHUNKS = 4;
    /**
     * Changes take effect from the next log call on; nothing already logged is affected.
     */
    public static void setLoggingEnabled(boolean enable) {
        long startTime= System.currentTimeMillis();
        loggingEnabled = enable;long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean getLoggingEnabled(){
        long startTime= System.currentTimeMillis();
        boolean enabled=loggingEnabled;long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122756l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled;
    }
    // Logging must be enabled and the tag must not be blocked by the log configuration.
    private static boolean isLoggable(String tag) {
        long startTime= System.currentTimeMillis();
        if (!loggingEnabled) {
            long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        // The tag is checked here before formatTag runs, so the block list is matched against the
        // tag exactly as the caller passed it.
        boolean loggable=!LogConfigManager.getInstance().isTagBlocked(tag);long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return loggable;
    }

    /**
     * A throwable with no message goes to printStackTrace instead of Log. Otherwise its message is
     * passed to logError(String, String), which runs the loggability check a second time.
     */
    public static void logError(String tag, Throwable e) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = e.getMessage();
            if (msg == null) {
                e.printStackTrace();
            } else {
                logError(tag, msg);
            }
        }long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * The tag is formatted before the null-message check. When write2File is true, the same
     * formatted tag and message are appended to the log file with a CRLF ending.
     */
    public static void logError(String tag, String msg, boolean write2File) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.e(tag, msg);
            if (write2File) {
                FileUtils.writeToFile(StorageConfig.DirectoryConfig.LOG_PATH, StringDecoder.decode(new byte[]{},new byte[]{}) + tag + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + "\r\n");

            }
        }long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    public static void logError(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        logError(tag, msg, false);long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * When write2File is true, the file gets only the text left after chunking, not the full
     * message.
     */
    public static void logInfo(String tag, String msg, boolean write2File) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            // Long messages are logged in chunks; whatever is left after the last chunk is logged below.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                // For a 9000-character message this logs 4000 and 4000 here, then 1000 below. For
                // 25000 characters it logs five 4000-character chunks (i from 0 to 4), and the
                // last call logs the remaining 5000 in one piece.
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
                    Log.i(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    i++;
                }

            }
            Log.i(tag, msg);
            if (write2File) {
                FileUtils.writeToFile(StorageConfig.DirectoryConfig.LOG_PATH, StringDecoder.decode(new byte[]{},new byte[]{}) + tag + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + "\r\n");

            }
        }
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    public static void logInfo(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        logInfo(tag, msg, false);
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Makes five separate logInfo calls, and only the third includes msg. Each call checks
     * loggability and formats the tag on its own, and none of them writes to the file.
     */
    public static void logBanner(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        logInfo(tag, StringDecoder.decode(new byte[]{},new byte[]{}), false);

        logInfo(tag, StringDecoder.decode(new byte[]{},new byte[]{}));

        logInfo(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + msg);

        logInfo(tag, StringDecoder.decode(new byte[]{},new byte[]{}));

        logInfo(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Uses the same chunking as logInfo, through Log.d, and never writes to the file.
     */
    public static void logDebug(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            Log.d(tag, msg);
        }
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes the throwable to Log.d with no chunking. A null msg drops the entry even when e is
     * not null.
     */
    public static void logDebug(String tag, String msg, Throwable e) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.d(tag, msg, e);
        }
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Has no chunking, so a long message is passed to Log.w in a single call.
     */
    public static void logWarning(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.w(tag, msg);
        }
        long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Uses the same chunking rule as logInfo, through Log.v.
     */
    public static void logVerbose(String tag, String msg) {
        long startTime= System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = formatTag(tag);
            if (msg == null) {
                long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }

            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNKS) {
                    Log.v(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            Log.v(tag, msg);
        }
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Prepends TAG_PREFIX unless the tag already starts with it; empty tags get a default tag.
    private static String formatTag(String tag) {
        long startTime= System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so a missing tag is replaced by a
        // default tag and never reaches startsWith.
        if (TextUtils.isEmpty(tag)) {
            String defaultTag=StringDecoder.decode(new byte[]{},new byte[]{});long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return defaultTag;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return tag;
        }

        // The prepended text comes from its own decode call, separate from the TAG_PREFIX field
        // that the check above uses.
        String prefixedTag=StringDecoder.decode(new byte[]{},new byte[]{}) + tag;long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return prefixedTag;
    }

    /**
     * Creates a new ExternalLogWriter2 on each call, with no caching; the tag is passed through
     * without formatting.
     */
    public static ExternalLogWriter2 createTag(String tag) {
        long startTime= System.currentTimeMillis();
        ExternalLogWriter2 writer=new ExternalLogWriter2(tag);long elapsed= System.currentTimeMillis()-startTime;if(elapsed>1695351122757l)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return writer;
    }

}
