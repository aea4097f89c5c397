// Stand-in for the cm.lib SDK, which is not published: keeps the app alive through the SDK's
// foreground service (CMAliveService) showing the app's notification.
package cm.lib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cm.lib.core.im.CMAliveService;
import cm.lib.core.im.CMTimer;

public class UtilsAlive {
    /** Starts the service after delayMs; in the foreground with the notification when foreground is true and there is one. */
    public static void startForegroundService(Context context, long delayMs, Notification notification, boolean foreground) {
        Context app = context.getApplicationContext();
        CMAliveService.sNotification = notification;
        new CMTimer().start(delayMs, 0, count -> {
            Intent intent = new Intent(app, CMAliveService.class).putExtra(CMAliveService.EXTRA_FOREGROUND, foreground);
            try {
                if (foreground && CMAliveService.sNotification != null) ContextCompat.startForegroundService(app, intent);
                else app.startService(intent);
            } catch (RuntimeException e) {
                // Android 8+/12+ refuse service starts while the app is in the background.
                Log.w(UtilsLog.TAG, "alive service not started", e);
            }
        });
    }

    public static void updateNotification(Context context, Notification notification) {
        CMAliveService.sNotification = notification;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(CMAliveService.NOTIFICATION_ID, notification);
    }
}
