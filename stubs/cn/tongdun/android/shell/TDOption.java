package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

/**
 * Stand-in for the Tongdun SDK options (not served by the registry): what FMAgent.Builder collects.
 */
public class TDOption {
    final boolean production;
    final boolean collectPackageList;
    final boolean collectSensor;
    final FMCallback callback;

    TDOption(boolean production, boolean collectPackageList, boolean collectSensor, FMCallback callback) {
        this.production = production;
        this.collectPackageList = collectPackageList;
        this.collectSensor = collectSensor;
        this.callback = callback;
    }
}
