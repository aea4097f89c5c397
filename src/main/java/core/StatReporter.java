package core;

import cm.lib.utils.UtilsLog;

/** How the app was opened (scene, entry, source, path). */
public final class StatReporter {
    public static void report(String scene, String entry, String from, String path) {
        UtilsLog.log("open", scene, app.core.EventLogger.json("entry", entry, "from", from, "path", path));
    }
}
