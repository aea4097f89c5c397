package app.core;

import android.content.Context;
import android.provider.Settings;

public class NotificationAccessUtils {
    // True when a listener of this app is among those the user gave notification access
    public static boolean isEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }
}
