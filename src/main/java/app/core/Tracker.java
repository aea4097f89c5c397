package app.core;

import cm.lib.utils.UtilsLog;

public final class Tracker {
    /** Marks the app start in the log. */
    public static void init() {
        UtilsLog.log("app", "start", null);
    }

    /** The app manager's uninstall outcome. */
    public static void track(String action) {
        UtilsLog.log("uninstall", action, null);
    }
}
