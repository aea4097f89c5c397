/*
 * Its empty methods let a subscriber override only the callbacks it needs.
 */
package app.core;

import android.service.notification.StatusBarNotification;

import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;

import java.util.List;

/**
 * Callbacks of NotificationPresenter; each does nothing unless overridden.
 */
public class NotificationListener {
    public void onNotificationChanged(StatusBarNotification notification, boolean added) {
    }

    /**
     * Has a separate callback from onLoadingChanged; a subscriber needs the one its caller
     * invokes.
     */
    public void onNotificationsLoading(boolean loading) {
    }

    public void onNotificationsLoaded(List<NotificationInfo> notifications) {
    }

    public void onNotificationsEmpty() {
    }

    public void onActiveNotificationsLoaded(List<StatusBarNotification> notifications) {
    }

    public void onAppListLoaded(List<AppInfo> apps) {
    }

    public void onLoadingChanged(boolean loading) {
    }
}
