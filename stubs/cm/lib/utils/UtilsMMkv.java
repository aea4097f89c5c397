// Stand-in for the cm.lib SDK, which is not published: its MMKV store, here a second SharedPreferences
// file (MMKV's native code does not load on the JVM).
package cm.lib.utils;

public class UtilsMMkv {
    public static final String NAME = "cm_mmkv";

    public static boolean getBoolean(String key, boolean def) {
        return UtilsSp.sp(NAME).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        UtilsSp.sp(NAME).edit().putBoolean(key, value).apply();
    }
}
