/*
 * Dialog that offers a virus scan, with the text chosen by whether this is the first offer. Its
 * listener, set in the constructor, starts SecurityScanActivity with "from" = "dialog" only for
 * the positive button. The two-flag show method sets cancel behaviour and then shows it.
 */
package com.quameza.app.main.lock;

import app.core.DialogHost;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quameza.app.main.base.BaseDialog;
import com.quameza.app.main.security.SecurityScanActivity;
import com.inter.phone.cleaner.master.app.R;

/**
 * Offers the virus scan; confirm opens SecurityScanActivity.
 */
public class GuideAntivirusDialog extends BaseDialog {
    /**
     * True selects the first-time text, false the repeat text; it is read when the content view is
     * created.
     */
    public boolean firstTime;

    public GuideAntivirusDialog(DialogHost host, boolean firstTime) {
        super(host);
        this.firstTime = firstTime;
        setListener(which -> {
            // Only the confirm button starts the scan; any other button value does nothing here.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(host, SecurityScanActivity.class);
                intent.putExtra("from", "dialog");
                host.startActivity(intent);
            }
        });
    }

    /**
     * Both cancel flags are set before show, so they are in effect as soon as the dialog appears.
     */
    public void show(boolean cancelable, boolean cancelOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        show();
    }

    @Override
    public void onContentCreated(View content) {
        ((TextView) content.findViewById(R.id.tv_guide_text)).setText(firstTime ? R.string.sec_guide_first : R.string.sec_guide_again);
        setCancelText(getContext().getString(R.string.sec_later));
        setConfirmText(getContext().getString(R.string.sec_scan_now));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_guide_antivirus;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.sec_title);
    }
}
