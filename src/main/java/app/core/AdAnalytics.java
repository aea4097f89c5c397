/*
 * Logs show and click events of the welfare entry under "welfare", each carrying the entry's index
 * as JSON.
 */
package app.core;

import cm.lib.utils.UtilsLog;

/** The home screen's animated welfare entry. */
public final class AdAnalytics {
    public static void logShow(String index) {
        UtilsLog.log("welfare", "show", EventLogger.json("index", index));
    }

    public static void logClick(String index) {
        UtilsLog.log("welfare", "click", EventLogger.json("index", index));
    }
}
