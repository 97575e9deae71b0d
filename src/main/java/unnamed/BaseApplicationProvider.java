/*
 * Keeps the Application passed to init in a protected field and returns that same object from both
 * getters, which are final, so subclasses can change only init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

public abstract class BaseApplicationProvider implements ApplicationProvider {
    protected Application mApplication;

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        mApplication = application;
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application application = mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        // This is the same elapsed-time guard as in init; the getter only reads the field, so it
        // returns null until init has run.
        if (elapsed > 1695351122745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application application = mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The Application is returned as its Context, so this gives the same object as
        // getApplication.
        return application;
    }
}
