package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/**
 * Wraps AppOpsManager calls that need API 23 (M) and returns fallbacks on older releases.
 */
public final class AppOpsUtils {
    public static String permissionToOp(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        }
        // Below M there is no mapping, so the result is null.
        return null;
    }

    public static int noteProxyOp(Context context, String permission, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The NoThrow variant reports a denied op as a mode value instead of throwing
            // SecurityException. It takes the permission's app-op name, not the permission.
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(AppOpsManager.permissionToOp(permission), packageName);
        } else {
            return AppOpsManager.MODE_IGNORED;
        }
    }
}
