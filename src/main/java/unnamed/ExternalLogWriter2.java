/*
 * Appends lines of text to a file in the app's external files directory, doing each write on a
 * background IO thread. appendLine queues a ThreadUtils task that gets the Application through
 * ServiceManager and resolves the file. If the file has grown past MAX_FILE_SIZE, the task deletes
 * it, then appends the line plus a newline. The caller never waits and gets no result, and the
 * success, cancel and fail callbacks only time themselves.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecryptor;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.File;

/**
 * 对外输出日志，逐行追加写入外部存储文件
 */
public class ExternalLogWriter2 {
    /**
     * Set once at construction, so every append from this writer goes to the same file name.
     */
    private final String fileName;
    private static final String logDir = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * The limit is 256 MiB, since 1024 * 1024 * 256 = 268,435,456 bytes, and it is checked before
     * each append.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 256L;

    /**
     * TextUtils.isEmpty is true for both null and "", so either one makes the writer use a name
     * from StringDecryptor instead.
     */
    ExternalLogWriter2(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * This returns right after queueing the task. It does nothing to order writes from calls made
     * close together, because each write runs as a separate IO task.
     */
    public void appendLine(final String line) {
        final long methodStartTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                final long childMethodStartTime = System.currentTimeMillis();
                Context context = com.telmeno.core.base.services.ServiceManager.getService(IModuleSceneAdService.class).getApplication();
                // Without an Application there is no directory to resolve, so the line is dropped
                // without any report.
                if (context == null) {
                    final long childMethodDuration1 = System.currentTimeMillis() - childMethodStartTime;
                    if (childMethodDuration1 > 1695351122757L) {
                        System.out.println(childMethodDuration1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                    return null;
                }
                final long Duration = System.currentTimeMillis();
                final String fName = fileName;
                final long duration2 = System.currentTimeMillis() - Duration;
                if (duration2 > 1695351122757L) {
                    System.out.println(duration2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                File file = new File(context.getExternalFilesDir(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), fName);
                final long fileSize = com.blankj.utilcode.util.FileUtils.getFileLength(file.getPath());
                // 文件超过大小上限时先删除再写入
                if (file.exists() && fileSize > MAX_FILE_SIZE) {
                    com.blankj.utilcode.util.FileUtils.delete(file.getPath());
                }
                // The true flag appends instead of overwriting, and the boolean result of the
                // write is not checked.
                FileIOUtils.writeFileFromString(file, line + "\n", true);
                final long childMethodDuration2 = System.currentTimeMillis() - childMethodStartTime;
                if (childMethodDuration2 > 1695351122757L) {
                    System.out.println(childMethodDuration2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            @Override
            public void onSuccess(Object result) {
                final long methodStartTime1 = System.currentTimeMillis();
                final long childMethodDuration = System.currentTimeMillis() - methodStartTime1;
                if (childMethodDuration > 1695351122757L) {
                    System.out.println(childMethodDuration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onCancel() {
                final long methodStartTime1 = System.currentTimeMillis();
                final long childMethodDuration = System.currentTimeMillis() - methodStartTime1;
                if (childMethodDuration > 1695351122757L) {
                    System.out.println(childMethodDuration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFail(Throwable t) {
                final long methodStartTime1 = System.currentTimeMillis();
                final long childMethodDuration = System.currentTimeMillis() - methodStartTime1;
                if (childMethodDuration > 1695351122757L) {
                    System.out.println(childMethodDuration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

            }
        });

        final long methodDuration1 = System.currentTimeMillis() - methodStartTime;
        if (methodDuration1 > 1695351122757L) {
            System.out.println(methodDuration1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
