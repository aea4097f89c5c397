/*
 * Update prompt built from an UpdateChecker.UpdateBean: it shows the version title and the
 * content, and opens bean.url on "update now". Update type 1 is forced: the dialog cannot be
 * cancelled, the "later" button is hidden, and "update now" leaves it open.
 */
package com.quameza.app.main.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.UpdateChecker;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

/** New version: "立即更新" opens the download url. Type 1 is a forced update (no "以后再说", not cancelable). */
public class UpdateAppDialog extends CMDialog {
    public UpdateChecker.UpdateBean bean;

    public UpdateAppDialog(AppCompatActivity activity, UpdateChecker.UpdateBean bean) {
        super(activity, R.style.AppTheme_CustomDialog);
        this.bean = bean;
        // Only update type 1 blocks Back and outside taps; every other type can be cancelled.
        setCancelable(bean.getUpdatetype() != 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        ((TextView) findViewById(R.id.tv_update_title)).setText(mActivity.getString(R.string.update_title, bean.version));
        ((TextView) findViewById(R.id.tv_update_content)).setText(bean.content);
        View later = findViewById(R.id.tv_update_later);
        // Hidden for a forced update, so the only way forward is to update.
        later.setVisibility(bean.getUpdatetype() == 1 ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update_now).setOnClickListener(v -> {
            try {
                // Any failure here, such as no app that can open the URL, is caught so the dialog
                // stays usable.
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A forced update keeps the dialog up after opening the link, so the user cannot get
            // past it.
            if (bean.getUpdatetype() != 1) dismiss();
        });
    }
}
