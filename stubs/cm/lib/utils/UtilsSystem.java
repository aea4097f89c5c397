// Stand-in for the cm.lib SDK, which is not published: process check.
package cm.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class UtilsSystem {
    /** True when this process is the app's main process (or its name cannot be found). */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
