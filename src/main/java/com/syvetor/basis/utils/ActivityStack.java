/*
 * Keeps weak references to activities in the order they were added or resumed, so the top is the
 * newest one still alive and not finishing. All public methods of the shared instance lock on it.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities, most recently resumed last (held weakly).
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Any earlier entry is dropped first, so an activity appears at most once.
     */
    public synchronized void add(Activity activity) {
        removeRef(activity);
        activities.add(new WeakReference<>(activity));
    }

    /** Moves a resumed activity to the top. */
    public synchronized void markResumed(Activity activity) {
        // Only an activity already in the list is moved to the top; one that was never added is
        // ignored.
        if (removeRef(activity)) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public synchronized void remove(Activity activity) {
        removeRef(activity);
    }

    /** The most recently resumed activity that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        // Scans from the newest entry. For example, in [A, B] with B finishing, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private boolean removeRef(Activity activity) {
        boolean found = false;
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // References that were collected are dropped along the way, so every add, markResumed
            // or remove also prunes dead entries.
            if (a == null || a == activity) {
                found |= a == activity;
                it.remove();
            }
        }
        return found;
    }
}
