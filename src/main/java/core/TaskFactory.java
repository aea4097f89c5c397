package core;

import app.core.ServiceManager;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Builds the pieces of a boost task for BoostProcessor: which packages may be stopped, and the kill
 * task that stops their background processes (ActivityManager.killBackgroundProcesses per package).
 * The flags are the caller's mode value (4096 for deep boost); both modes do the same here.
 */
public class TaskFactory {

    public Filter createFilter(int flags) {
        String ownPackage = ServiceManager.getApplication().getPackageName();
        return packageName -> packageName != null && !packageName.equals(ownPackage);
    }

    public KillTask createKillTask(int flags, List<String> packages, Context context) {
        return new KillTask(packages, context.getSystemService(ActivityManager.class));
    }

    public interface Filter {
        boolean accept(String packageName);
    }

    public static class KillTask {
        public final List<String> packages;
        public final ActivityManager activityManager;

        public KillTask(List<String> packages, ActivityManager activityManager) {
            this.packages = packages;
            this.activityManager = activityManager;
        }

        public void kill(String packageName) {
            activityManager.killBackgroundProcesses(packageName);
        }
    }
}
