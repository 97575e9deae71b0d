/*
 * Checks that SceneUrlTagger appends a scene path's entrance and source as the activityEntrance
 * and activitySource query parameters to a URL that has no query yet.
 */
package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.base.common.ad.SceneAdPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyStatisticsTest {

    @Test
    public void urlIsTaggedWithItsScene() {
        assertEquals("http://127.0.0.1/p?activityEntrance=home&activitySource=task",
                SceneUrlTagger.tagWithScene("http://127.0.0.1/p", new SceneAdPath("home", "task")));
    }
}
