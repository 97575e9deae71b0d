package unnamed;

import android.content.Context;

import com.telmeno.core.base.services.ISdkConfigService;

/**
 * The ad counters the SDK config service answers: the shows {@link AdRevenueTracker} counts; the app keeps
 * no count of clicks, so that one is 0.
 */
public class SdkConfigService implements ISdkConfigService {

    @Override
    public int getAdShowTimes(Context context) {
        return AdRevenueTracker.getInstance().getShowCount();
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
