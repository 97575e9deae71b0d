/*
 * Lazily builds one process-wide HttpProxyCacheServer with a 512 MiB cache and a file name
 * generator that keeps a readable base name and extension from the URL. The server's path lookups
 * are then exposed through static checks built on t.a. Each public helper calls getInstance first,
 * so INSTANCE exists before it is used.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.t;
import com.danikula.videocache.file.FileNameGenerator;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

/**
 * 代理缓存单例
 */
public class ProxyCacheHolder {

    private static HttpProxyCacheServer INSTANCE;

    private ProxyCacheHolder() {
    }

    /**
     * Only the Context from the first call builds the server; contexts passed on later calls are
     * ignored.
     */
    public static HttpProxyCacheServer getInstance(Context context) {
        if (null == INSTANCE) {
            INSTANCE = createServer(context);
        }
        return INSTANCE;
    }

    private static HttpProxyCacheServer createServer(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .fileNameGenerator(new UrlFileNameGenerator())
                .maxCacheSize(512 * 1024 * 1024L)
                .build();
    }

    public static boolean isCacheAvailable(Context context) {
        getInstance(context);
        // The result of getInstance is dropped; the call only guarantees INSTANCE is built.
        return t.a(INSTANCE.b());
    }

    public static boolean isUrlCached(Context context, String url) {
        getInstance(context);
        File cacheFile = INSTANCE.d(url);
        File indexFile = INSTANCE.c(url);

        // True only when the paths from both d and c pass t.a.
        return t.a(cacheFile.getAbsolutePath()) && t.a(indexFile.getAbsolutePath());
    }

    public static class UrlFileNameGenerator implements FileNameGenerator {

        private static final int CACHE_VERSION = 4;

        @Override
        public String generate(String url) {
            String suffix = extractExtension(url);
            String name = extractBaseName(url) + EncryptUtils.encryptMD5ToString(url);

            return !TextUtils.isEmpty(suffix)
                    ? name + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix
                    : name;
        }

        private String extractExtension(String url) {
            int dotPos = url.lastIndexOf('.');
            int slashPos = url.lastIndexOf('/');
            int questionPos = url.lastIndexOf('?');//记录url中 ? 的位置，没有为-1
            String extension = "";
            try {
                if (questionPos != -1) {//截取从0到?的子串
                    url = url.substring(0, questionPos);
                    dotPos = url.lastIndexOf('.');
                    slashPos = url.lastIndexOf('/');
                }
                //'.'是文件后缀，'/'是文件路径
                if (dotPos != -1 && dotPos > slashPos) {
                    //从后缀开始，截取到子串末尾
                    extension = url.substring(dotPos + 1, url.length());
                }
            } catch (Exception e) {
                // On any exception the extension stays empty.
                e.printStackTrace();
            }
            return extension;
        }

        /**
         * Returns the text between the last slash and the last dot. It is empty when there is no
         * extension, so the name is then just the hash.
         */
        private String extractBaseName(String url) {
            int dotPos = url.lastIndexOf('.');
            int slashPos = url.lastIndexOf('/');
            int questionPos = url.lastIndexOf('?');
            String fileName = "";
            try {
                if (questionPos != -1) {
                    url = url.substring(0, questionPos);
                    dotPos = url.lastIndexOf('.');
                    slashPos = url.lastIndexOf('/');
                }
                //'.'是文件后缀，'/'是文件路径
                if (dotPos != -1 && dotPos > slashPos) {
                    //从路径名开始，截取到后缀
                    fileName = url.substring(slashPos + 1, dotPos);
                }
            } catch (Exception e) {
                // On any exception the base name stays empty.
                e.printStackTrace();
            }

            return fileName;
        }
    }
}
