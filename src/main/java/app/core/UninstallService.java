/*
 * Keeps a list of installed non-system apps other than this one, fills it from a thread-pool task,
 * and patches it from package broadcasts. startScan reads every package in onRun, turns each one
 * into an App through toApp, sorts them newest install first and swaps the list in onComplete.
 * load registers the receiver whose onPackageChanged removes, replaces or prepends entries and
 * tells the listeners. release unregisters the receiver and empties the list, so load and
 * startScan are needed again to follow changes.
 */
package app.core;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import com.quameza.app.bean.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App manager: the installed user apps (newest first) with size, version and install date;
 * uninstalls through the system and follows package added/removed broadcasts while loaded.
 */
public class UninstallService extends CMObserver<UninstallListener> {
    /**
     * startScan reads packages in this pool's onRun and publishes the result in onComplete.
     */
    public final ICMThreadPool threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    /**
     * Replaced whole by each finished scan and by release; onPackageChanged edits it in place, and
     * listeners are handed this same list.
     */
    public List<AppInfo> appList = new ArrayList<>();
    /**
     * Non-null exactly while registered: load checks it to avoid registering twice, and release to
     * unregister only once.
     */
    public BroadcastReceiver receiver;

    /** An installed app with the figures the app manager shows. */
    public static class App extends AppInfo {
        /**
         * Bytes: app plus data bytes when storage stats can be read, otherwise the APK file
         * length.
         */
        public long size;
        public String version;
        public long installTime;
    }

    /** Starts following package changes. */
    public void load() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPackageChanged(intent);
            }
        };
        // Package broadcasts carry a package: URI, so without the data scheme the filter would
        // match none of them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        ServiceManager.getApplication().registerReceiver(receiver, filter);
    }

    public void startScan() {
        PackageManager pm = ServiceManager.getApplication().getPackageManager();
        threadPool.run(new ICMThreadPoolListener() {
            // Filled during onRun and installed as the new list by a single assignment in
            // onComplete.
            public List<AppInfo> apps = new ArrayList<>();

            @Override
            public void onRun() {
                for (PackageInfo info : pm.getInstalledPackages(0)) {
                    App app = toApp(pm, info);
                    if (app != null) {
                        apps.add(app);
                    }
                }
                // Descending by firstInstallTime, because b is compared with a; the casts hold
                // because only App objects are added.
                apps.sort((a, b) -> Long.compare(((App) b).installTime, ((App) a).installTime));
            }

            @Override
            public void onComplete() {
                appList = apps;
                notifyListener(UninstallListener::onDataLoaded);
            }
        });
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    /** Asks the system to remove the package; the list changes when the broadcast comes. */
    public void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void release() {
        if (receiver != null) {
            ServiceManager.getApplication().unregisterReceiver(receiver);
            receiver = null;
        }
        // Assigns a fresh empty list instead of clearing, so a list a listener already holds keeps
        // its contents.
        appList = new ArrayList<>();
    }

    public void onPackageChanged(Intent intent) {
        // The package name is the scheme-specific part of the URI, e.g. "package:com.x" gives
        // "com.x".
        String packageName = intent.getData().getSchemeSpecificPart();
        App key = new App();
        key.packageName = packageName;
        // The key has only packageName set, and indexOf compares it through equals, so it finds an
        // entry only when AppInfo equality rests on packageName; otherwise the index is -1.
        int index = appList.indexOf(key);
        // An app update sends a removal with EXTRA_REPLACING true and then an added broadcast, so
        // the removal is skipped and the row is replaced in place.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (!replacing && index >= 0) {
                appList.remove(index);
                // index was taken before the removal, so listeners get the position the app had.
                notifyListener(l -> l.onItemRemoved(appList, index));
            }
            return;
        }
        PackageManager pm = ServiceManager.getApplication().getPackageManager();
        App app;
        try {
            // A package that is already gone again, a system package or this app (toApp gives
            // null) leaves the list unchanged.
            app = toApp(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (app == null) {
            return;
        }
        // A known package is replaced at its index; a new one goes to position 0, matching the
        // newest-first order of a scan.
        if (index >= 0) {
            appList.set(index, app);
            notifyListener(UninstallListener::onListUpdated);
        } else {
            appList.add(0, app);
            notifyListener(l -> l.onItemInserted(appList, 0));
        }
    }

    /** Null for system apps and for this app. */
    public static App toApp(PackageManager pm, PackageInfo info) {
        ApplicationInfo ai = info.applicationInfo;
        Context context = ServiceManager.getApplication();
        // Also returns null when the package has no ApplicationInfo.
        if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                || info.packageName.equals(context.getPackageName())) {
            return null;
        }
        App app = new App();
        app.packageName = info.packageName;
        app.appName = ai.loadLabel(pm).toString();
        app.icon = ai.loadIcon(pm);
        app.version = info.versionName;
        app.installTime = info.firstInstallTime;
        // The starting size is the APK length; File.length gives 0 when the file cannot be read.
        app.size = new File(ai.sourceDir).length();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // From API 26, StorageStatsManager gives app plus data bytes for this user on
                // default storage.
                StorageStats stats = context.getSystemService(StorageStatsManager.class)
                        .queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
                app.size = stats.getAppBytes() + stats.getDataBytes();
            } catch (Exception e) {
                // Without usage access the size stays that of the APK.
            }
        }
        return app;
    }
}
