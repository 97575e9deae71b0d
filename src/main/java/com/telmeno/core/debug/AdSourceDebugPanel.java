/*
 * Builds a debug screen with one on/off switch for each ad source name the registry reports, and
 * persists each switch in an MMKV store keyed by that name. showAdSourcePanel walks the registry
 * names, drops any that match one decoded name (ignoring case), wraps the rest with
 * createSourceItem, and hands the model to the debug tools host to show. Each switch reads its
 * starting state through AdSourceSwitchStore and writes every toggle back through it, so a choice
 * survives reopening the panel.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSourceRegistry;
import com.telmeno.core.debugtools.DebugToolsHost;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.MmkvHelper;

public class AdSourceDebugPanel {

    public AdSourceDebugPanel(Activity activity) {
    }
    /**
     * The anonymous callbacks capture adSourceName, so each item reads and writes only its own
     * key. The store is touched only when the host calls these methods, not while the item is
     * built.
     */
    private DebugModelItem createSourceItem(final String adSourceName) {
        long __startTime = System.currentTimeMillis();
        DebugModelItem ret = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean canClick() {
                long __startTime = System.currentTimeMillis();
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return true;
            }

            @Override
            public boolean defaultValue() {
                long __startTime = System.currentTimeMillis();
                boolean ret = AdSourceSwitchStore.readSwitch(adSourceName);
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return ret;
            }

            @Override
            public void onChangeValue(Context ctx, boolean value) {
                long __startTime = System.currentTimeMillis();
                AdSourceSwitchStore.writeSwitch(adSourceName, value);
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public String showTitle() {
                long __startTime = System.currentTimeMillis();
                String ret = adSourceName;
                long __endTime = System.currentTimeMillis();
                if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return ret;
            }
        });
        long __endTime = System.currentTimeMillis();
        if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return ret;
    }

    /**
     * Each call builds a fresh model, so switches show the stored state as of this opening. Items
     * are appended in the order getSourceNames yields them.
     */
    void showAdSourcePanel() {
        long __startTime = System.currentTimeMillis();
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String name : AdSourceRegistry.getInstance().getSourceNames()) {
            // equalsIgnoreCase makes "Foo" and "FOO" both match the excluded name. A null name
            // returns false here and is not skipped.
            if ((StringDecoder.decode(new byte[]{}, new byte[]{})).equalsIgnoreCase(name)) {
                continue;
            }

            model.appendItem(createSourceItem(name));
        }

        // The model must be added to the host before show, or the new switches would not be on
        // screen.
        DebugToolsHost.of(Utils.getApp()).addModel(model).show();
        long __endTime = System.currentTimeMillis();
        if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Every source shares one MMKV instance named prefsName, with one boolean key per source name.
     */
    private static final class AdSourceSwitchStore {
        private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The public pair readSwitch and writeSwitch delegate to the private methods that open the
         * store.
         */
        static boolean readSwitch(String adSourceName) {
            long __startTime = System.currentTimeMillis();
            boolean ret = readSwitchValue(adSourceName);
            long __endTime = System.currentTimeMillis();
            if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return ret;
        }

        static void writeSwitch(String adSourceName, boolean value) {
            long __startTime = System.currentTimeMillis();
            writeSwitchValue(adSourceName, value);
            long __endTime = System.currentTimeMillis();
            if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }

        private static boolean readSwitchValue(String adSourceName) {
            long __startTime = System.currentTimeMillis();
            // The default is true, so sources start enabled. If "SourceA" has never been written,
            // this returns true; after writeSwitch("SourceA", false) it returns false.
            boolean ret = MmkvHelper.openMmkv(prefsName).getBoolean(adSourceName, true);
            long __endTime = System.currentTimeMillis();
            if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return ret;
        }

        private static void writeSwitchValue(String adSourceName, boolean enabled) {
            long __startTime = System.currentTimeMillis();
            // The store is opened by name on each write, as in readSwitchValue, so both methods
            // reach the same instance.
            MmkvHelper.openMmkv(prefsName).putBoolean(adSourceName, enabled);
            long __endTime = System.currentTimeMillis();
            if ((__endTime - __startTime) > 1695351122260L) { System.out.println((__endTime - __startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
