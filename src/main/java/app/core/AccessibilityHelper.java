package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import cm.lib.core.im.CMObserver;

import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;

/**
 * Asks for the app's accessibility service: opens the system page from the set activity and checks
 * every POLL_MS until the service is on, then tells the listeners onComplete. The running service
 * passes its events on through onEvent.
 */
public class AccessibilityHelper extends CMObserver<AccessibilityListener> {
    public static final long POLL_MS = 500;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void requestAccessibility() {
        openAccessibilitySettings(activity);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                if (ServiceUtils.isServiceEnabled(activity, AccessibilityServices.class)) {
                    notifyListener(AccessibilityListener::onComplete);
                } else {
                    handler.postDelayed(this, POLL_MS);
                }
            }
        }, POLL_MS);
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
