package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyStatisticsTest {

    static final List<String> EVENTS = new ArrayList<>();

    public static class Recorder implements IThirdPartyStatistics {
        @Override
        public void execUpload(Context context, String eventName, JSONObject eventData) {
            EVENTS.add(eventName + " " + eventData);
        }
    }

    @Test
    public void eventsGoToTheConfiguredStatisticsClass() throws Exception {
        EVENTS.clear();
        AdContext.init(RuntimeEnvironment.getApplication(), i.N().statisticsClass(Recorder.class).build());
        ThirdPartyStatistics.getInstance().execUpload(AdContext.getContext(), "ad_show", new JSONObject("{\"id\":1}"));
        assertEquals("[ad_show {\"id\":1}]", EVENTS.toString());
    }

    @Test
    public void urlIsTaggedWithItsScene() {
        assertEquals("http://127.0.0.1/p?activityEntrance=home&activitySource=task",
                e.b("http://127.0.0.1/p", new SceneAdPath("home", "task")));
    }
}
