/*
 * Declares the notification feature's operations: registering listeners, binding the listener
 * service, handling posted or removed notifications, loading, caching and summarising captured
 * notifications, and scanning and choosing the apps to capture.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.LifecycleOwner;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;

import java.util.List;

/**
 * The notification features, got through ServiceManager; NotificationPresenter implements them.
 */
public interface NotificationContract {
    void addListener(LifecycleOwner owner, NotificationListener listener);

    void addListener(NotificationListener listener);

    void removeListener(NotificationListener listener);

    void init();

    void setNotificationService(NotificationManagerService service);

    void openNotificationSettings(Context context);

    /**
     * added tells a posted notification from a removed one.
     */
    void onNotificationChanged(StatusBarNotification notification, boolean added);

    void initCache();

    Notification buildOngoingNotification();

    void loadNotifications();

    void showNotificationSummary(List<NotificationInfo> notifications);

    void loadActiveNotifications();

    void addSelectedApp(AppInfo app);

    void removeSelectedApp(AppInfo app);

    void cacheNotifications(List<NotificationInfo> notifications);

    void scanPackages(PackageManager packageManager);

    /**
     * Returns the count of launcher apps the package manager reports.
     */
    int countLauncherApps(PackageManager packageManager);

    void loadAppList(PackageManager packageManager);

    void cacheApp(AppInfo app);
}
