package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;

/**
 * Receives the ad core's device-id (CDID) result and hands a good id to the app module,
 * which keeps the device id the app reports with (when an app module is registered).
 */
public class AdDataHandler implements StatusListener {

    @Override
    public void onStatus(boolean flag, String status) {
        ComponentProvider.AppModule appModule = ComponentProvider.getInstance().appModule();
        if (flag && !TextUtils.isEmpty(status) && appModule != null) {
            appModule.setDeviceId(status);
        }
    }
}
