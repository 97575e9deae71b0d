/*
 * Callback that receives the Application when the app is created.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer2 {
    void onAppCreate(Application application);
}
