package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cm.lib.core.im.CMObserver;
import cm.lib.core.im.CMTimer;

import core.PermissionChecker;

/**
 * Asks for the app's accessibility service: opens the system page from the set activity and checks
 * every POLL_MS until the service is on, then tells the listeners onComplete. The running service
 * passes its events on through onEvent.
 */
public class AccessibilityHelper extends CMObserver<AccessibilityListener> {
    public static final long POLL_MS = 500;
    public final CMTimer timer = new CMTimer();
    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void requestAccessibility() {
        openAccessibilitySettings(activity);
        timer.start(POLL_MS, POLL_MS, count -> {
            if (activity == null) {
                timer.stop();
            } else if (PermissionChecker.isAccessibilityOn(activity)) {
                timer.stop();
                notifyListener(AccessibilityListener::onComplete);
            }
        });
    }

    public void openAccessibilitySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A permission the user agreed to grant (PermissionEnsureDialog): its page is the accessibility one.
     */
    public void requestPermission(String key) {
        openAccessibilitySettings(activity != null ? activity : ServiceManager.getApplication());
    }

    public void onEvent() {
        notifyListener(AccessibilityListener::onEvent);
    }
}
