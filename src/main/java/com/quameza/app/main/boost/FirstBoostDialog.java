/*
 * Shows a dialog built from dialog_layout_first_dialog, and both of its text views simply close
 * it. onCreate sets the content, looks up the views, routes both clicks to onClick and logs a
 * "finish" event each time the dialog is created.
 */
package com.quameza.app.main.boost;

import app.core.DialogHost;
import app.core.EventLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

public class FirstBoostDialog extends CMDialog implements View.OnClickListener {
    public TextView tvButton;
    public TextView tvClose;

    public FirstBoostDialog(DialogHost dialogHost) {
        super(dialogHost);
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the content that has
     * already been set.
     */
    public final void initViews() {
        ImageView ivBgTop = findViewById(R.id.iv_bg_top);
        TextView tvContent = findViewById(R.id.tv_content);
        tvButton = findViewById(R.id.tv_button);
        tvClose = findViewById(R.id.tv_close);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_first_dialog);
        initViews();
        tvButton.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        EventLogger.logEvent("finish");
    }

    /**
     * tvButton and tvClose both route here, so either one just dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
