package core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * The "draw over other apps" permission: check, and register (once it is granted in the
 * settings page, the registered screen is brought back to the front).
 */
public class OverlayPermission {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void register(Activity activity) {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        WeakReference<Activity> screen = new WeakReference<>(activity);
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, activity.getPackageName(), new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName) {
                Activity target = screen.get();
                if (target == null || target.isFinishing()) {
                    appOps.stopWatchingMode(this);
                } else if (hasPermission(target)) {
                    appOps.stopWatchingMode(this);
                    target.startActivity(new Intent(target, target.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                }
            }
        });
    }
}
