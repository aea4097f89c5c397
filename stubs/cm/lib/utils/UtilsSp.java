// Stand-in for the cm.lib SDK, which is not published: app-wide SharedPreferences.
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cm.lib.CMLibFactory;

public class UtilsSp {
    public static final String NAME = "cm_sp";

    static SharedPreferences sp(String name) {
        return CMLibFactory.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp(NAME).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp(NAME).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp(NAME).getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp(NAME).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp(NAME).getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp(NAME).edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp(NAME).getString(key, def);
    }

    public static void putString(String key, String value) {
        sp(NAME).edit().putString(key, value).apply();
    }
}
