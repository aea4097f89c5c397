/*
 * Both methods log under "notification_clean": trackEvent logs its action, and trackSource logs
 * "source" with data built from "from" and the caller's value.
 */
package app.core;

import cm.lib.utils.UtilsLog;

/** The notification cleaner screen. */
public final class StatsUtils {
    public static void trackEvent(String action) {
        UtilsLog.log("notification_clean", action, null);
    }

    public static void trackSource(String from) {
        UtilsLog.log("notification_clean", "source", EventLogger.json("from", from));
    }
}
