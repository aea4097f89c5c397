/*
 * Logs each secret-question screen action under the "secret" category.
 */
package app.core;

import cm.lib.utils.UtilsLog;

/** The secret-question screen. */
public final class StatLogger {
    public static void logEvent(String action) {
        UtilsLog.log("secret", action, null);
    }
}
