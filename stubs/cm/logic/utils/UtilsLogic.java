// Stand-in for the cm.logic SDK, which is not published: its switches; the local log switch is read by UtilsLog.
package cm.logic.utils;

import android.content.Context;

import cm.lib.utils.UtilsSp;

public class UtilsLogic {
    public static final String KEY_LOCAL_LOG = "local_log_on";

    public static void setIsLocalLogOn(Context context, boolean on) {
        UtilsSp.putBoolean(KEY_LOCAL_LOG, on);
    }

    public static boolean isLocalLogOn() {
        return UtilsSp.getBoolean(KEY_LOCAL_LOG, false);
    }
}
