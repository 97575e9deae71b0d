package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhBean;
import com.syvetor.basis.utils.AppContext2;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The device service on the classes that hold the device's ids: the ad core's oaid and cdid
 * ({@link AdContext#getDeviceInfo}), the device id ({@link com.syvetor.basis.net.DeviceIdHelper}), the
 * fingerprint id ({@link DeviceIdManager}), the activation ({@link DeviceActivateManager}), the app's
 * name and version ({@link AppUtils2}); its panel is the Syh service's page.
 */
public class DeviceService implements ComponentProvider.IDeviceService {

    @Override
    public String getOaid() {
        return AdContext.getDeviceInfo().getOaid();
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        MdidInfoBean bean = new MdidInfoBean();
        bean.setOaid(AdContext.getDeviceInfo().getOaid());
        bean.setCdid(AdContext.getDeviceInfo().getCdid());
        return bean;
    }

    /** The activation channel the activation service answered; null before it answered. */
    @Override
    public SyhBean getDeviceActivateBean() {
        DeviceActivateBean activate = DeviceActivateManager.getInstance().getBean();
        if (activate == null) {
            return null;
        }
        SyhBean bean = new SyhBean();
        bean.setActivateChannel(activate.activityChannel);
        return bean;
    }

    @Override
    public String getDeviceIdFor(Context context) {
        return com.syvetor.basis.net.DeviceIdHelper.getDeviceId(context);
    }

    /** The id the device fingerprint SDK answered (or its 7-day cache); null while the manager still waits for it. */
    @Override
    public String getAdId() {
        AtomicReference<String> id = new AtomicReference<>();
        DeviceIdManager.requestDeviceId(id::set);
        return id.get();
    }

    @Override
    public String getAppName() {
        Context context = AppContext2.getContext();
        return AppUtils2.getAppName(context, context.getPackageName());
    }

    @Override
    public String getVersionName() {
        Context context = AppContext2.getContext();
        return AppUtils2.getVersionName(context, context.getPackageName());
    }

    @Override
    public void showPanel(Activity activity) {
        ComponentProvider.getInstance().getService(ISyhService.class).openSyh(activity);
    }
}
