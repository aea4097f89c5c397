package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/** Starts for the home screen what nothing else starts: the notification cache and the app lock watcher. */
public class ServiceInitializer {
    public void init(Activity activity, FragmentManager fragmentManager) {
        ServiceManager.get().createInstance(NotificationContract.class).initCache();
        ServiceManager.get().createInstance(AppLockService.class).start();
    }
}
