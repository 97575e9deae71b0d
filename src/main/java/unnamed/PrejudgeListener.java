/*
 * Callback contract: an implementer judges a PrejudgeNatureBean and reports a yes-or-no result
 * through BooleanCallback.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeListener {
    void prejudge(PrejudgeNatureBean prejudgeNatureBean, BooleanCallback onPrejudgeListener);

    interface BooleanCallback {
        void onResult(boolean rs);
    }
}
