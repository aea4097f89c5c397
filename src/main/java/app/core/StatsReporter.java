/*
 * Each method logs one fixed action (show, open or skip) under the "accessibility_guide" category,
 * with no extra data.
 */
package app.core;

import cm.lib.utils.UtilsLog;

/** The accessibility guide screen. */
public final class StatsReporter {
    public static void logFirstShow() {
        UtilsLog.log("accessibility_guide", "show", null);
    }

    public static void logOpenClick() {
        UtilsLog.log("accessibility_guide", "open", null);
    }

    public static void logSkipClick() {
        UtilsLog.log("accessibility_guide", "skip", null);
    }
}
