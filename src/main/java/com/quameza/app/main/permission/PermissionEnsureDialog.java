/*
 * Asks the user to confirm granting one permission, then reports the choice. The caller sets
 * permissionLabel, permissionKey and resultCallback before the dialog is shown. onCreate formats
 * the label into the message, and the confirm click passes the key to an AccessibilityHelper.
 * Cancel reports false; confirm requests the permission and reports true. Both dismiss first.
 */
package com.quameza.app.main.permission;

import app.core.AccessibilityHelper;
import app.core.ResultCallback;
import app.core.ServiceManager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

public class PermissionEnsureDialog extends CMDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    protected PermissionEnsureDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_ensure);
        ButterKnife.bind(this);
        // The label is read only here at creation; changing permissionLabel afterwards does not
        // update the text.
        tvContent.setText(getContext().getString(R.string.fix_dialog_ensure_content, permissionLabel));
    }

    public String permissionLabel;
    public String permissionKey;
    /**
     * Optional; both branches check for null before reporting.
     */
    public ResultCallback<Boolean> resultCallback;

    @OnClick({R.id.tv_cancel, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (resultCallback != null) {
                    resultCallback.onResult(false);
                }
                break;
            case R.id.tv_ensure:
                AccessibilityHelper accessibilityHelper = ServiceManager.getInstance().createInstance(AccessibilityHelper.class);
                // The request is issued before dismiss and the callback, so the callback sees a
                // request already made.
                accessibilityHelper.requestPermission(permissionKey);
                dismiss();
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
                break;
        }
    }
}
