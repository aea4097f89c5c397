/*
 * Builds a dialog whose text is picked by type == 1 and whose button action is picked by type ==
 * 2. The button closes the dialog, then either asks ToastUtils.requestPermission for code 274 or
 * opens a system settings page for result code 273, which the activity receives in
 * onActivityResult.
 */
package com.quameza.app.main.widget;

import app.core.ToastUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.inter.phone.cleaner.master.app.R;

import core.PermissionChecker;

/**
 * Explains a permission the deep boost needs and opens its settings page: type 1 the accessibility
 * service, then usage access (request code 273); type 2 the overlay permission (274).
 */
public class GuidanceDialog extends Dialog {

    public GuidanceDialog(Activity activity, int type) {
        super(activity, R.style.AppTheme_CustomDialog);
        setContentView(R.layout.dialog_guidance);
        ((TextView) findViewById(R.id.tv_guidance_text)).setText(type == 1 ? R.string.guidance_accessibility : R.string.guidance_overlay);
        findViewById(R.id.tv_guidance_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_guidance_button).setOnClickListener(v -> {
            dismiss();
            if (type == 2) {
                ToastUtils.requestPermission(activity, 274);
            } else {
                // Once the accessibility service is on, the same button leads to the usage access
                // page instead, so opening the dialog again walks the user through both settings
                // in turn.
                String action = PermissionChecker.isAccessibilityOn(activity)
                        ? Settings.ACTION_USAGE_ACCESS_SETTINGS : Settings.ACTION_ACCESSIBILITY_SETTINGS;
                activity.startActivityForResult(new Intent(action), 273);
            }
        });
    }

    public static GuidanceDialog show(Activity activity, int type) {
        GuidanceDialog dialog = new GuidanceDialog(activity, type);
        dialog.show();
        return dialog;
    }
}
