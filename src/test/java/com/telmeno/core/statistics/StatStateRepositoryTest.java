package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatDao;
import com.telmeno.core.statistics.cache.repository.StatStateRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatStateRepositoryTest {

    private static Stat stat(String id, long time) {
        Stat stat = new Stat();
        stat.sessionId = id;
        stat.eventName = "ad_show";
        stat.content = "{}";
        stat.statCacheTime = time;
        return stat;
    }

    @Test
    public void eventsAreCachedTakenIntoABatchAndPutBack() throws Exception {
        StatStateRepository.getDb();
        // the upload handler works on its own thread: so does the test
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    private void run() {
        StatDao dao = StatStateRepository.getDao();
        dao.clearEvent();
        dao.addEvent(stat("s1", 1));
        dao.addEvent(stat("s2", 2));
        assertEquals(2, dao.countCache());

        List<Stat> batch = dao.getSessionList();
        assertEquals("s1", batch.get(0).sessionId);
        dao.queueClear(Collections.singletonList("s1"));
        assertEquals(1, dao.countCache());

        dao.queueUpsert(Collections.singletonList("s1"));
        assertEquals(2, dao.countCache());

        dao.queueClear(Collections.singletonList("s2"));
        dao.clearSession();
        assertEquals(1, dao.getSessionList().size());
    }
}
