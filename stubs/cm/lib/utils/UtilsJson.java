// Stand-in for the cm.lib SDK, which is not published: JSON helpers.
package cm.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UtilsJson {
    /** Factories the app registers for building its objects; kept, nothing here reads them back. */
    public static final List<Object> sFactories = new ArrayList<>();

    public static void addFactory(Object factory) {
        sFactories.add(factory);
    }

    public static void JsonSerialization(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
