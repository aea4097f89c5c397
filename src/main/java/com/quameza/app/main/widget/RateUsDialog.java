package com.quameza.app.main.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cm.lib.view.CMDialog;

import app.core.ToastUtils;

import com.inter.phone.cleaner.master.app.R;

/** Asks for a rating: "去评分" opens the app's store page, "以后再说" closes. */
public class RateUsDialog extends CMDialog {

    public RateUsDialog(AppCompatActivity activity) {
        super(activity, R.style.AppTheme_CustomDialog);
    }

    public static RateUsDialog showDialog(AppCompatActivity activity) {
        RateUsDialog dialog = new RateUsDialog(activity);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_us);
        findViewById(R.id.tv_rate_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_rate_go).setOnClickListener(v -> {
            // If no app can handle the market URI, startActivity throws ActivityNotFoundException,
            // which is caught here and shown as a toast instead of a crash.
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())));
            } catch (Exception e) {
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.rate_no_market));
            }
            dismiss();
        });
    }
}
