/*
 * Two static checks on the app's own special access: its accessibility service and the usage-stats
 * app op.
 */
package core;

import app.core.ServiceUtils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;

/**
 * Whether the app's accessibility service is switched on, and whether usage access is granted.
 */
public class PermissionChecker {

    public static boolean isAccessibilityOn(Context context) {
        return ServiceUtils.isServiceEnabled(context, AccessibilityServices.class);
    }

    public static boolean isUsageAccessOn(Context context) {
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // Only MODE_ALLOWED counts; MODE_DEFAULT or MODE_IGNORED both read as off, and
        // checkOpNoThrow reports the mode instead of throwing.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
