/*
 * Lets a debug user choose which LogConfigE log categories are enabled, keeping the chosen names
 * as a string set in SharedPreferences through SPUtils. loadEnabledConfigs reads that set, seeds
 * and saves three default names the first time, and turns the names into enum constants.
 * showLogPanel builds one switch per listed category. Each switch shows LogConfigManager's current
 * state, and a toggle edits the stored set, saves it, reloads it and passes the result to
 * LogConfigManager.update, so the manager follows what is stored.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.base.log.LogConfigManager;
import com.telmeno.core.debugtools.DebugToolsHost;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DebugLogPanel {
    /**
     * Name of the SPUtils preferences file that holds the enabled set.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which the set of enabled category names is stored.
     */
    private static final String logSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载默认开关或用户配置的开关
     */
    public static LogConfigE[] loadEnabledConfigs() {
        long __startTime = System.currentTimeMillis();
        // The null default tells "never saved" apart from a saved empty set. If a user switched
        // everything off, the empty set is kept and the defaults are not restored.
        Set<String> configStrings = SPUtils.getInstance(prefsName).getStringSet(logSwitchKey, null);
        if (configStrings == null) {
            Set<String> defaultConfigs = new HashSet<>();
            defaultConfigs.add(LogConfigE.USER_TAG.name());
            defaultConfigs.add(LogConfigE.AD_LOAD.name());
            defaultConfigs.add(LogConfigE.AD_SOURCE.name());
            configStrings = defaultConfigs;
            // The true flag makes SPUtils commit synchronously. The defaults are then on disk
            // before any later read, and later toggles start from these three names.
            SPUtils.getInstance(prefsName).put(logSwitchKey,
                    configStrings, true);
        }

        List<LogConfigE> configs = new ArrayList<>();
        // Iteration follows HashSet order, so the array order is not fixed. The set also means no
        // name appears twice.
        for (String item : configStrings) {
            try {
                // valueOf needs an exact, case-sensitive match with a constant name.
                LogConfigE config = LogConfigE.valueOf(item);
                configs.add(config);
            }  catch (IllegalArgumentException ie) {
                // names that no longer match a LogConfigE are skipped
            }
        }

        // An empty stored set gives an empty array, which means no category is enabled.
        LogConfigE[] ret = configs.toArray(new LogConfigE[0]);
        long __endTime = System.currentTimeMillis();
        if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return ret;
    }

    /**
     * Each item captures one category. Its state comes from LogConfigManager, while its changes go
     * to SharedPreferences.
     */
    private DebugModelItem createLogItem(final LogConfigE logConfigE) {
        long __startTime = System.currentTimeMillis();
        DebugModelItem ret = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                long __startTime = System.currentTimeMillis();
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return true;
            }

            @Override
            public boolean defaultValue() {
                long __startTime = System.currentTimeMillis();
                // The lookup uses getValue rather than name, so the switch shows whatever the last
                // update call left in the manager.
                boolean ret = LogConfigManager.getInstance().isEnabled(logConfigE.getValue());
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return ret;
            }

            @Override
            public String showTitle() {
                long __startTime = System.currentTimeMillis();
                // The title puts the constant name on one line and its description on the next,
                // for example "PUSH" then the text from getDesc.
                String ret = logConfigE.name() + "\n" + logConfigE.getDesc();
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return ret;
            }

            @Override
            public void onChangeValue(Context ctx, boolean value) {
                long __startTime = System.currentTimeMillis();
                // A missing set is treated as empty, so the first toggle "on" saves a set holding
                // just that name.
                Set<String> configStrings = SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (configStrings == null) {
                    configStrings = new HashSet<>();
                }
                // Android's getStringSet result must not be modified, so the change is made on a
                // new HashSet copy.
                configStrings = new HashSet(configStrings);
                // Adding a name already present, or removing one that is absent, leaves the set
                // unchanged.
                if (value) {
                    configStrings.add(logConfigE.name());
                } else {
                    configStrings.remove(logConfigE.name());
                }
                // The synchronous commit makes loadEnabledConfigs, called next, read the set just
                // written.
                SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        configStrings, true);
                // Order matters: save first, then reload and push into the manager. Updating
                // before the save would apply the previous set.
                LogConfigManager.getInstance().update(loadEnabledConfigs());
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long __endTime = System.currentTimeMillis();
        if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return ret;
    }

    void showLogPanel() {
        long __startTime = System.currentTimeMillis();
        // Sixteen categories are listed in a fixed order. appendItem returns the model, which
        // allows chaining.
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(createLogItem(LogConfigE.USER_TAG))
                .appendItem(createLogItem(LogConfigE.AD_LOAD))
                .appendItem(createLogItem(LogConfigE.AUTO_AD_LOAD))
                .appendItem(createLogItem(LogConfigE.HIGH_ECPM))
                .appendItem(createLogItem(LogConfigE.AD_SOURCE))
                .appendItem(createLogItem(LogConfigE.NET_REQUEST))
                .appendItem(createLogItem(LogConfigE.AD_STATIST_LOG))
                .appendItem(createLogItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                .appendItem(createLogItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                .appendItem(createLogItem(LogConfigE.INNER_SENSORS_DATA))
                .appendItem(createLogItem(LogConfigE.WIND_CONTROL))
                .appendItem(createLogItem(LogConfigE.PUSH))
                .appendItem(createLogItem(LogConfigE.BEHAVIOR))
                .appendItem(createLogItem(LogConfigE.AD_LOADER_INTERCEPT))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_NOTIFY))
                .appendItem(createLogItem(LogConfigE.AD_CACHE_POOL));

        // The finished model is registered with the host, then shown.
        DebugToolsHost.of(Utils.getApp()).addModel(model).show();
        long __endTime = System.currentTimeMillis();
        if ((__endTime - __startTime) > 1695351122259L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public DebugLogPanel(Activity activity) {}

}
