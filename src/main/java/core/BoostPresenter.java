package core;

import app.core.ServiceManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import cm.lib.core.im.CMObserver;
import cm.lib.core.im.CMTimer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Boost scan: reads the running app processes and their memory, then hands the apps to the listening
 * screens one by one (ITEM_DELAY_MS apart, so the scan shows) and ends with onScanFinished.
 */
public class BoostPresenter extends CMObserver<BoostView> {
    public static final long ITEM_DELAY_MS = 100;
    public final CMTimer timer = new CMTimer();
    public boolean running;

    public boolean isRunning() {
        return running;
    }

    public void startScan() {
        running = true;
        List<AppItem> items = scanRunningApps(ServiceManager.getApplication());
        timer.start(0, ITEM_DELAY_MS, count -> {
            if (count <= items.size()) {
                notifyListener(view -> view.onItemAdded(items.get((int) count - 1)));
            } else {
                timer.stop();
                running = false;
                notifyListener(BoostView::onScanFinished);
            }
        });
    }

    /**
     * One item per installed package with running processes (their memory summed), this app left out.
     */
    public static List<AppItem> scanRunningApps(Context context) {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        PackageManager pm = context.getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        Map<String, AppItem> apps = new LinkedHashMap<>();
        if (processes == null || processes.isEmpty()) {
            return new ArrayList<>();
        }
        int[] pids = new int[processes.size()];
        for (int i = 0; i < pids.length; i++) {
            pids[i] = processes.get(i).pid;
        }
        Debug.MemoryInfo[] memory = activityManager.getProcessMemoryInfo(pids);
        for (int i = 0; i < pids.length; i++) {
            ActivityManager.RunningAppProcessInfo process = processes.get(i);
            String pkg = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            if (context.getPackageName().equals(pkg)) {
                continue;
            }
            long size = memory != null && memory[i] != null ? memory[i].getTotalPss() * 1024L : 0;
            AppItem item = apps.get(pkg);
            if (item != null) {
                item.size += size;
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                apps.put(pkg, new AppItem(pkg, pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), size));
            } catch (PackageManager.NameNotFoundException e) {
                // a process of no installed package (a system daemon) is not offered
            }
        }
        return new ArrayList<>(apps.values());
    }
}
