/*
 * Builds small JSON payloads and sends event, ad and page records to UtilsLog.
 */
package app.core;

import android.content.Context;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/** Page and ad-slot events, logged through UtilsLog. Ads are stand-ins: none can be shown. */
public final class EventLogger {
    /** JSON of key, value pairs for the app's loggers. */
    public static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        // Reads pairs; a trailing key without a value is dropped, so json("a", 1, "b") gives
        // {"a":1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            UtilsJson.JsonSerialization(json, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return json;
    }

    public static void logEvent(String action) {
        UtilsLog.log("event", action, null);
    }

    public static void logEvent(String adKey, String scene) {
        UtilsLog.log("ad", adKey, json("scene", scene));
    }

    public static void log(String adKey, String scene, int width, int height) {
        UtilsLog.log("ad", adKey, json("scene", scene, "width", width, "height", height));
    }

    /**
     * The context is not passed on; only the page name is logged.
     */
    public static void log(Context context, String page) {
        UtilsLog.log("page", page, null);
    }

    public static void logPage(Context context, String page) {
        log(context, page);
    }

    /**
     * Logs the slot request with its size, then always answers false.
     */
    public static boolean canShowAd(String adKey, String scene, int width, int height) {
        log(adKey, scene, width, height);
        return false;
    }
}
