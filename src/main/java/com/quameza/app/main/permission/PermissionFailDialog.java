/*
 * Shows a failure message containing failCode, with one button that dismisses the dialog. failCode
 * is read only in onCreate, so the caller must set it before the dialog is shown. If it is never
 * set, the message shows 0.
 */
package com.quameza.app.main.permission;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

public class PermissionFailDialog extends CMDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    protected PermissionFailDialog() {
        super(null);
    }

    public int failCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_fail);
        ButterKnife.bind(this);
        // failCode is turned into a string and put into the message, so a code of 0 appears as
        // "0".
        tvContent.setText(getContext().getString(R.string.fix_dialog_fail_content, String.valueOf(failCode)));
    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        dismiss();
    }
}
