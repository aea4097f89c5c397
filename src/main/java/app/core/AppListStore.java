package app.core;

import com.quameza.app.HApplication;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The apps whose notifications are captured ("apps" table) and the captured notifications, in
 * BoxDatabase. The selected packages are also kept in memory for the listener service.
 */
public class AppListStore {
    public static Set<String> selected;

    public static synchronized Set<String> selected() {
        if (selected == null) {
            selected = new HashSet<>();
            for (AppInfo app : getSelectedApps()) {
                selected.add(app.getPackageName());
            }
        }
        return selected;
    }

    public static void initCache() {
        selected();
    }

    public static boolean isSelected(String packageName) {
        return selected().contains(packageName);
    }

    public static List<AppInfo> getSelectedApps() {
        return HApplication.getBoxDatabase().query(AppInfo.class, null, null, null);
    }

    public static void saveApp(AppInfo app) {
        cacheApp(app);
    }

    // Stores the app once; a second save of the same package adds no row.
    public static synchronized void cacheApp(AppInfo app) {
        if (selected().add(app.getPackageName())) {
            HApplication.getBoxDatabase().insert(app);
        }
    }

    public static synchronized void removeApp(AppInfo app) {
        selected().remove(app.getPackageName());
        HApplication.getBoxDatabase().delete(AppInfo.class, "packageName = ?", new String[]{app.getPackageName()});
    }

    public static void cacheNotification(NotificationInfo notification) {
        HApplication.getBoxDatabase().insert(notification);
    }

    // Newest first
    public static List<NotificationInfo> getNotifications() {
        return HApplication.getBoxDatabase().query(NotificationInfo.class, null, null, "time DESC");
    }

    public static void clearNotifications() {
        HApplication.getBoxDatabase().delete(NotificationInfo.class, null, null);
    }
}
