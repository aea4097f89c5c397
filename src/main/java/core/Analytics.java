/*
 * Logs the channel as JSON under app and channel through UtilsLog.
 */
package core;

import cm.lib.utils.UtilsLog;

public final class Analytics {
    public static void setChannel(String channel) {
        UtilsLog.log("app", "channel", app.core.EventLogger.json("channel", channel));
    }
}
