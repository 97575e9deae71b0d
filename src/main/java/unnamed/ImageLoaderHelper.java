/*
 * Configures the Universal Image Loader singleton with an unlimited disk cache in the configured
 * image cache directory. Cache file names use the URI hash and keep the original last path segment
 * whenever PathUtils would rename it. A network downloader returns null instead of throwing an
 * IOException. The class also hands out one shared display options object that caches in memory
 * and on disk, and checks two runtime permissions. initImageLoader must run before
 * ImageLoader.getInstance() is used to load images, because the library refuses to work
 * uninitialized.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.common.StorageConfig;
import com.telmeno.core.base.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
	/**
	 * Built once when the class loads; every caller of getDefaultDisplayOptions receives this same
	 * instance.
	 */
	private static final DisplayImageOptions defaultDisplayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * 获取默认图片加载配置。
     */
    public static DisplayImageOptions getDefaultDisplayOptions() {
        long tmCst=System.currentTimeMillis();
        // Hands back the shared instance itself rather than building new options on each call.
        DisplayImageOptions options = defaultDisplayOptions;
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122736L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * 初始化图片加载引擎。
     */
    public static void initImageLoader(Context context) {
        long tmCst=System.currentTimeMillis();
        // The same imageCachePath feeds both the disk cache and prepareDirectory below, so both
        // calls point at one directory.
        StorageConfig.DirectoryConfig dirAll = new StorageConfig.DirectoryConfig();
        // The reserve cache directory is passed as null, so only imageCachePath holds cached
        // files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(dirAll.imageCachePath), null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        long tmCst=System.currentTimeMillis();
                        // Null or empty URIs return the helper's string directly and never reach
                        // Uri.parse or super.generate.
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            String string = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                            long tmDur = System.currentTimeMillis() - tmCst;
                            if (tmDur > 1695351122736L) {
                                System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                            }
                            return string;
                        }
                        // Uri.parse takes the part after the last slash; for example, a URI ending
                        // in "/img/photo.jpg" gives "photo.jpg". It can be null when the URI has
                        // no path.
                        String last = Uri.parse(imageUri).getLastPathSegment();
                        if (last != null) {
                            String nName = PathUtils.convertFileName(last);
                            // When convertFileName rewrites the segment, the name becomes the
                            // hash, then the helper string, then the unconverted segment. For
                            // example, a hash of "12345" with segment "photo.jpg" gives "12345",
                            // the separator, and "photo.jpg".
                            if (nName != null && !nName.equals(last)) {
                               String string= super.generate(imageUri) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + last;
                                long tmDur = System.currentTimeMillis() - tmCst;
                                if (tmDur > 1695351122736L) {
                                    System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                                }
                                return string;
                            }
                        }
                        // Reached when the segment is null, convertFileName returns null, or the
                        // segment needs no conversion; the name is then the hash plus the helper
                        // string only.
                        String string= super.generate(imageUri) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                        long tmDur = System.currentTimeMillis() - tmCst;
                        if (tmDur > 1695351122736L) {
                            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                        }
                        return string;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        long tmCst=System.currentTimeMillis();
                        try {
                            // Delegates the actual HTTP fetch to the library's default network
                            // handling.
                            InputStream stream= super.getStreamFromNetwork(imageUri, extra);
                            long tmDur = System.currentTimeMillis() - tmCst;
                            if (tmDur > 1695351122736L) {
                                System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                            }
                            return stream;
                        } catch (IOException e) {
                            long tmDur = System.currentTimeMillis() - tmCst;
                            if (tmDur > 1695351122736L) {
                                System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                    }
                }).build();
        // Installs the configuration into the process-wide singleton; the display options above
        // only take effect after this call.
        ImageLoader.getInstance().init(config);
        // Creates the cache directory through PathUtils once the loader has been configured with
        // that path.
        PathUtils.prepareDirectory(dirAll.imageCachePath);
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122736L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 权限是否已获取。
     */
    private static boolean hasPermissions() {
        long tmCst=System.currentTimeMillis();
        // Both permissions must be granted, checked against the context held by AdContext. The &&
        // short-circuits, so the second check runs only when the first permission is granted.
        boolean granted = ContextCompat.checkSelfPermission(AdContext.getContext(),
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AdContext.getContext(),
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122736L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return granted;
    }
}
