// Stand-in for the cm.lib SDK, which is not published: the SDK's keep-alive service, started by
// UtilsAlive; it runs in the foreground with the notification the app hands over.
package cm.lib.core.im;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CMAliveService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final String EXTRA_FOREGROUND = "foreground";
    public static Notification sNotification;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(EXTRA_FOREGROUND, false) && sNotification != null) {
            startForeground(NOTIFICATION_ID, sNotification);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
