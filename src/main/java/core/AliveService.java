package core;

import android.app.Notification;

import app.core.NotificationContract;
import app.core.ServiceManager;

/** What the SDK's keep-alive foreground service shows: the notification presenter's ongoing notification. */
public class AliveService {
    public Notification getNotification() {
        return ServiceManager.get().createInstance(NotificationContract.class).buildOngoingNotification();
    }
}
