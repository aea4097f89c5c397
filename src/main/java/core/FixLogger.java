package core;

import cm.lib.utils.UtilsLog;

/** A fix item tapped on a permission screen. */
public final class FixLogger {
    public static void log(String type) {
        UtilsLog.log("fix", "click", app.core.EventLogger.json("type", type));
    }
}
