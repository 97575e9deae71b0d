/*
 * Contract for holding one Application: init stores it, and the getters return it later.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * <p>
 *     提供全局的Application
 */
public interface ApplicationProvider{
    void init(Application application);
    Application getApplication();
    Context getApplicationContext();
}
