/*
 * Runs tasks freely while no ad key is active, and holds back tasks for other keys while any key
 * is. When the last active key is released, the held tasks run in the order they arrived and the
 * queue is cleared. Each public key operation goes through ThreadUtils2.postOrRun before it
 * touches the lists. A separate enabled flag is stored and sent to registered listeners; the
 * gating never reads it.
 */
package unnamed;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queues ad load tasks while other ad keys hold exclusive loading.
 */
public class LoadGate {

    private boolean enabled;
    private final List<Runnable> pendingTasks;
    private final List<String> activeKeys;
    private final List<ResultCallback<Boolean>> listeners;


    private LoadGate() {
        pendingTasks = new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
        activeKeys = new CopyOnWriteArrayList<>();
    }

    public static LoadGate getInstance() {
        return InstanceHolder.instance;
    }

    public void runOrQueue(final String key, final Runnable task) {
        ThreadUtils2.postOrRun(() -> runOrQueueNow(key, task), false);
    }

    private void runOrQueueNow(String key, Runnable task) {
        // Example: with A active, runOrQueue(B, t) queues t and runOrQueue(A, u) runs u at once.
        // releaseKey(A) then runs t.
        if (activeKeys.isEmpty() || activeKeys.contains(key)) {
            task.run();
        } else {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            pendingTasks.add(task);
        }
    }

    public void acquireKey(final String key) {
        ThreadUtils2.postOrRun(() -> addKey(key), false);
    }

    private void addKey(String key) {
        // Nulls and duplicates are ignored, so one releaseKey clears a key however often it was
        // acquired.
        if (key == null) {
            return;
        }
        if (activeKeys.contains(key)) {
            return;
        }
        activeKeys.add(key);
    }

    public void releaseKey(final String key) {
        ThreadUtils2.postOrRun(() -> removeKey(key), false);
    }

    private void removeKey(String key) {
        activeKeys.remove(key);
        // Queued tasks run only once no key is active. Releasing one of several keys leaves the
        // queue as it is.
        if (activeKeys.isEmpty()) {
            for (Runnable r : pendingTasks) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                r.run();
            }
            pendingTasks.clear();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Every listener is notified on each call, even when the value does not change.
        for (ResultCallback<Boolean> l : listeners) {
            l.onResult(this.enabled);
        }
    }

    public void addListener(ResultCallback<Boolean> l) {
        if (l != null) {
            listeners.add(l);
        }
    }

    public void removeListener(ResultCallback<Boolean> l) {
        if (l != null) {
            listeners.remove(l);
        }
    }

    private static class InstanceHolder {
        private static final LoadGate instance = new LoadGate();
    }


}
