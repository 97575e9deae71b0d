package com.telmeno.core.debug.check;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The results the debug panel lists: check results, and status results (a failed one has code
 * Integer.MIN_VALUE). No part of the app adds a result, so the panel shows both lists empty.
 */
public class DebugChecker {

    private static final DebugChecker INSTANCE = new DebugChecker();

    private final List<DebugCheckResult> checkResults = new ArrayList<>();
    private final List<DebugCheckResult> statusResults = new ArrayList<>();

    private DebugChecker() {
    }

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    /** Starts the results over for a new panel. */
    public synchronized void init(Context context) {
        checkResults.clear();
        statusResults.clear();
    }

    public synchronized List<DebugCheckResult> getCheckResults() {
        return new ArrayList<>(checkResults);
    }

    public synchronized List<DebugCheckResult> getStatusResults() {
        return new ArrayList<>(statusResults);
    }
}
