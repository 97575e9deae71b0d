package com.telmeno.core.base.log;

import com.telmeno.core.debug.DebugLogPanel;

import java.util.HashSet;
import java.util.Set;

/**
 * Which log switches are on: a tag governed by a switch that is off is not logged; other tags are. The
 * switches stored by the debug log panel (or its defaults) are loaded on first use.
 */
public final class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();

    private volatile Set<String> enabledValues;

    private LogConfigManager() {
    }

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    /** Turns on exactly the given switches. */
    public void update(LogConfigE[] configs) {
        Set<String> values = new HashSet<>();
        for (LogConfigE config : configs) {
            values.add(config.getValue());
        }
        enabledValues = values;
    }

    public boolean isEnabled(String value) {
        if (enabledValues == null) {
            update(DebugLogPanel.loadEnabledConfigs());
        }
        return enabledValues.contains(value);
    }

    public boolean isTagBlocked(String tag) {
        for (LogConfigE config : LogConfigE.values()) {
            if (config.getValue().equals(tag)) {
                return !isEnabled(tag);
            }
        }
        return false;
    }
}
