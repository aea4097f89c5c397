package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.inter.phone.cleaner.master.app.R;

import core.OverlayPermission;

/**
 * Toasts, and the overlay permission: check, request, and the guide text shown for a request code
 * (273 accessibility and usage access, 274 overlay, 275 notification access).
 */
public final class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        show(ServiceManager.getApplication(), text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(String text) {
        Toast.makeText(ServiceManager.getApplication(), text, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int requestCode) {
        int textRes = requestCode == 274 ? R.string.guide_toast_overlay
                : requestCode == 275 ? R.string.guide_toast_notification : R.string.guide_toast_accessibility;
        show(context, context.getString(textRes));
    }

    public static boolean isOverlayGranted() {
        return OverlayPermission.hasPermission(ServiceManager.getApplication());
    }

    /** Opens the overlay permission page for this app; the answer comes back with requestCode. */
    public static void requestPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
        show(activity, requestCode);
    }
}
