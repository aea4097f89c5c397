/*
 * Shows one app's icon, name, size, version, package name and date in a dialog as wide as the
 * screen, with a single OK button. setAppInfo both opens and fills the dialog. It shows the dialog
 * first, because the first show runs onCreate, which inflates app_detail_dialog and binds the view
 * fields. Only then does it set the texts and widen the window. Tapping OK calls the optional
 * ConfirmListener and then dismisses.
 */
package com.quameza.app.main.appmanager;

import app.core.ContextChecker;
import app.core.DialogHost;
import app.core.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.lib.utils.UtilsSize;
import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

public class AppDetailDialog extends CMDialog {


    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_size)
    public TextView mTvSize;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_package)
    public TextView mTvPackageName;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    public Context context;
    public ConfirmListener confirmListener;

    /**
     * The context must implement DialogHost, or this cast throws ClassCastException. The same
     * context is kept to check whether the host is destroyed and to read the screen width.
     */
    public AppDetailDialog(Context context) {
        super((DialogHost) context);
        this.context = context;
    }

    public void setAppInfo(Drawable icon, String name, String size, String packageName,
                           String version, String date) {
        // When the host is destroyed, nothing happens: the dialog is neither shown nor filled.
        if (!ContextChecker.isDestroyed(context)) {
            // This must come before the setters below. Until the first show has run onCreate and
            // ButterKnife.bind, the view fields are still null.
            super.show();
            mIvIcon.setImageDrawable(icon);
            mTvName.setText(StringUtils.orEmpty(name));
            mTvSize.setText(StringUtils.orEmpty(size));
            mTvVersion.setText(StringUtils.orEmpty(version));
            mTvPackageName.setText(StringUtils.orEmpty(packageName));
            mTvDate.setText(StringUtils.orEmpty(date));
            //set width
            if (getWindow() != null) {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // Only the width changes: on a 1080-pixel-wide screen the window is set to 1080
                // pixels, and the height keeps its theme value.
                layoutParams.width = UtilsSize.getScreenWidth(context);
                getWindow().setAttributes(layoutParams);
            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        // The listener is optional and is skipped when null. It runs before dismiss, so it still
        // sees the dialog as showing.
        if (view.getId() == R.id.tv_ok) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_detail_dialog);
        ButterKnife.bind(this);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
