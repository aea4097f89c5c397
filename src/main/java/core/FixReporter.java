package core;

import cm.lib.utils.UtilsLog;

/** The fix a tapped item asks for. */
public final class FixReporter {
    public static void report(String type) {
        UtilsLog.log("fix", "request", app.core.EventLogger.json("type", type));
    }
}
