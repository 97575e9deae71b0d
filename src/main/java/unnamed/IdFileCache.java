/*
 * Returns a device id kept in a file on external storage under the caller's key, and caches it in
 * memory for the life of the process. The first call that gets a value reads the file; if no line
 * for the key holds a value, it takes the Android id from DeviceIdHelper and appends it. Later
 * calls return the cached value whatever key they pass.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class IdFileCache {

    /**
     * volatile, so the unsynchronized null check sees a value set inside the lock; once non-null
     * it is never computed again.
     */
    private static volatile String cachedId;

    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static String filePath = null;
    /**
     * @param key        生成的androidId的key
     * @return 获取保存在sd卡的上的androidId, 如果没有存在过, 则通过DeviceInfo获取一个androidId, 保存到sd卡上并返回这个androidId
     */
    public static String getOrCreateId(Context context, final String key) {
        long startTime = System.currentTimeMillis();
        if(filePath == null){
            filePath = Environment.getExternalStorageDirectory().toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Double-checked: only one thread reads or writes the file at a time, and threads that
        // waited on the lock find the value already set.
        if (cachedId == null) {
            synchronized (IdFileCache.class) {
                if (cachedId == null) {
                    File idFile = new File(filePath);
                    //不存在创建一个
                    if (!idFile.exists()) {
                        File parentFile = idFile.getParentFile();
                        parentFile.mkdirs();
                        try {
                            idFile.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    //读取文件是否存在值
                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(idFile))) {
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Every line is scanned, so the last matching line with a value wins.
                            // startsWith also matches a line whose key merely begins with key. For
                            // a line key<sep>abc, split gives [key, abc] and abc is taken.
                            if (line.startsWith(key)) {
                                String[] values = line.split(separator);
                                if (values.length >= 2) {
                                    cachedId = values[1];
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                    //如果本地文件也没有记录的值则进行创建,存入文件
                    if (TextUtils.isEmpty(cachedId)) {
                        // This also runs when the file is empty or unreadable. A failed write is
                        // swallowed, so the id is still returned from memory but will not be found
                        // in the file by a later process. If getAndroidId returns null, the next
                        // call tries again.
                        cachedId = DeviceIdHelper.getAndroidId(context);
                        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(idFile, true))) {
                            // A line break is written first so the new entry never joins an
                            // existing last line.
                            bufferedWriter.newLine();
                            bufferedWriter.write(key + separator + cachedId);
                            bufferedWriter.flush();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        }
        String result = cachedId;
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
