package app.core;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;

import com.quameza.app.main.lock.SecretGuardActivity;

/**
 * Watches which app is in front (usage events, polled every 500 ms while an app is locked): a
 * locked app coming to the front opens SecretGuardActivity in check mode (101) for it.
 */
public class AppLockService {
    public final ICMTimer timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
    public String topApp;
    public boolean running;

    public void start() {
        if (!running) {
            running = true;
            timer.start(0, 500, count -> {
                LockService lockService = ServiceManager.get().createInstance(LockService.class);
                if (lockService.getLockedApps().isEmpty()) {
                    running = false;
                    timer.stop();
                    return;
                }
                checkTopApp(lockService);
            });
        }
    }

    /** A clean has finished: the watcher resumes if it is not running. */
    public void onCleanComplete() {
        start();
    }

    public void checkTopApp(LockService lockService) {
        Application app = ServiceManager.getApplication();
        UsageStatsManager manager = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - 10_000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String top = null;
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        if (top == null || top.equals(topApp)) {
            return;
        }
        topApp = top;
        // Our own check screen comes between the locked app and its return.
        if (top.equals(app.getPackageName()) || top.equals(lockService.unlockedApp)) {
            return;
        }
        lockService.unlockedApp = null;
        if (lockService.getLockedApps().contains(top)) {
            SecretGuardActivity.startWithPackage(app, 101, top);
        }
    }
}
