// Stand-in for the Bugly crash-report/upgrade SDK (its service can't be reached here). Plain:
// the settings are kept, an upgrade check finds no upgrade.
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoDownloadOnWifi;
    public static long upgradeCheckPeriod;

    /** No upgrade service here: never finds a newer version. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
