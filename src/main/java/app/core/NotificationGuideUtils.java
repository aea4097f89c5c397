/*
 * Builds an AlertDialog on the given activity and shows it at once.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.inter.phone.cleaner.master.app.R;

public class NotificationGuideUtils {
    // Tells where the captured notifications go
    public static void show(Activity activity) {
        // The null listener makes the only button just close the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.notification_guide)
                .setPositiveButton(R.string.notification_guide_ok, null)
                .show();
    }
}
