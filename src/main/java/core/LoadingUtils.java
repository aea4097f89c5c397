/*
 * Keeps the one visible ProgressDialog in a static field; showLoading dismisses the earlier one
 * before showing a new indeterminate, cancelable dialog.
 */
package core;

import android.app.Activity;
import android.app.ProgressDialog;

/** One loading dialog at a time. */
public class LoadingUtils {
    public static ProgressDialog dialog;

    public static void showLoading(Activity activity, String text) {
        dismissLoading();
        dialog = ProgressDialog.show(activity, null, text, true, true);
    }

    public static void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so no stale dialog is held.
        dialog = null;
    }
}
