package unnamed;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Map;

import com.syvetor.bugly.CrashReportHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.vipgift.StringDecoder;

public class CrashLogger {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String logDirPath = null;

    private static class InstanceHolder {
        private static final CrashLogger instance = new CrashLogger();
    }

    public static CrashLogger getInstance() {
        return InstanceHolder.instance;
    }

    public void reportCrash(String id, String simpleName, String stackTrace) {
        CrashReportHelper.init(
                AppContext2.getContext(),
                id,
                DeviceIdHelper.getDeviceId(AppContext2.getContext()),
                Build.MODEL,
                simpleName,
                stackTrace,
                AppContext.isDebug(),
                new CrashReportHelper.CrashStartListener() {
                    @Override
                    public Map<String, String> onCrashStart(int type, String crashType, String errorMessage, String errorStack) {
                        if (AppContext.isDebug()) {
                            String logContent = crashType + "\n" + errorMessage + "\n" + errorStack + "\n";
                            writeLogFile(logContent);
                        }
                        return null;
                    }
                }
        );
    }

    private void writeLogFile(String log) {
        try {
            long timestamp = System.currentTimeMillis();
            String logFilePath = getLogDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{});
            File logfile = new File(logFilePath);

            FileOutputStream outputStream = new FileOutputStream(logfile, true);

            writeLog(outputStream, log.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));

            outputStream.flush();
            outputStream.close();
        } catch (Exception exception) {
        }
    }

    private void writeLog(OutputStream outputStream, String message) throws IOException {
        if (message == null) {
            return;
        }

        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (lineSeparator == null) {
            lineSeparator = "\n";
        }

        OutputStreamWriter writer = new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));

        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        writer.write(message);

        writer.flush();
    }

    private String getLogDir() {
        if (logDirPath == null) {
            logDirPath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String moduleId = ConfigManager.getInstance().getConfig().getModuleId();
            logDirPath = logDirPath + moduleId + StringDecoder.decode(new byte[]{}, new byte[]{});
            logDirPath = logDirPath + StringDecoder.decode(new byte[]{}, new byte[]{});
            File logFolder = new File(logDirPath);

            if (!logFolder.exists()) {
                logFolder.mkdirs();
            }
        }
        return logDirPath;
    }

}
