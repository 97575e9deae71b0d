/*
 * Appends debug log lines to a file on external storage. log does nothing unless
 * AppContext.isDebug() is true; otherwise it queues the line on one lazily created single-thread
 * executor. Writes therefore run off the caller's thread and in the order they were submitted.
 * Each write first deletes the file if it has grown past MAX_LOG_SIZE, then appends one formatted
 * line holding the time, level, tag and message.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志写入 Sd
 */
public class ExternalLogWriter {

    /**
     * 日志文件 最大预留空间
     */
    public static final long MAX_LOG_SIZE = 512L * 1024 * 1024; //512M

    /**
     * Created on first use and kept afterwards. Because it has a single thread, appends never
     * interleave.
     */
    private static ExecutorService executor;

    /**
     * 日志文件名称
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void log(String tag, String msg) {
        if (AppContext.isDebug()) {
            String level = StringDecoder.decode(new byte[]{}, new byte[]{});
            submitLog(level, tag, msg);
        }
    }

    /**
     * 写入本地日志
     *
     * @param level    日志级别
     * @param tag      日志标记
     * @param message  日志内容
     */
    private static void submitLog(String level, String tag, String message) {
        if (executor == null) {//单线程
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> writeLog(level, tag, message));
    }

    private static void writeLog(String level, String tag, String message) {

        File logFile = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPaths.privacyUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPaths.appRootDirName + StringDecoder.decode(new byte[]{}, new byte[]{}) + logFileName);
        // The size is checked before appending, so the file can exceed the limit by one line until
        // the next write deletes it. getFileSize returns -1 for a path that is not a file, and -1
        // never exceeds the limit.
        if (logFile.exists() && getFileSize(logFile) > MAX_LOG_SIZE) {
            FileUtils.delete(logFile);
        }
        //记录{日志创建时间、日志类型、日志标记、日志消息}
        String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTime(), level, tag, message);
        FileIOUtils.writeFileFromString(logFile, log, true); //true 追加模式
    }

    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }

        return file.length();
    }

    private static String formatTime() {
        long currentTimeStamp = System.currentTimeMillis();
        // A millisecond timestamp has 13 digits, so a shorter value is treated as seconds and
        // multiplied by 1000. For example, 1000000000 becomes 1000000000000.
        boolean keep13ByteLen = String.valueOf(currentTimeStamp).length() < 13;
        if (keep13ByteLen) {
            currentTimeStamp *= 1000L;
        }
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(currentTimeStamp));
    }
}
