package com.telmeno.core.standard;

import com.telmeno.core.CoreBuildConfig;

/**
 * The ad core's build settings, as one text for the debug panel.
 */
public final class Standard {

    private Standard() {
    }

    public static String getSummary() {
        return "APPLICATION_ID: " + CoreBuildConfig.APPLICATION_ID
                + "\nBUILD_TYPE: " + CoreBuildConfig.BUILD_TYPE
                + "\nVERSION_CODE: " + CoreBuildConfig.VERSION_CODE
                + "\nVERSION_NAME: " + CoreBuildConfig.VERSION_NAME
                + "\nDEBUG: " + CoreBuildConfig.DEBUG;
    }
}
