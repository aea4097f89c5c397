// Stand-in for the cm.lib SDK, which is not published: JSON helpers.
package cm.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsJson {
    /** The app registers its object factory; nothing here reads it back. */
    public static void addFactory(Object factory) {
    }

    public static void JsonSerialization(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
