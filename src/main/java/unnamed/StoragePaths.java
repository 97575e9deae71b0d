package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public interface StoragePaths {
    String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();
    String appStorageDir = externalStorageRoot + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String imageDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String videoDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String audioDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String downloadDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String logDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashDir = appStorageDir + File.separator + AppConfig.appRootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
    String tempDir = appStorageDir + File.separator + AppConfig.appRootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
    String exportDir = appStorageDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
}
