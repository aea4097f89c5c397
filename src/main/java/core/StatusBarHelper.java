package core;

import cm.lib.utils.UtilsLog;

/** The antivirus complete screen's show event. */
public final class StatusBarHelper {
    public static void init() {
        UtilsLog.log("antivirus", "complete_show", null);
    }
}
