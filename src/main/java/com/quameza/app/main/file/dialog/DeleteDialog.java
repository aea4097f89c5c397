/*
 * Confirmation dialog for deleting files, built on BaseDialog with a shared tip layout, a fixed
 * title and relabelled cancel and confirm buttons. What confirm actually does is left to the base
 * class and the caller.
 */
package com.quameza.app.main.file.dialog;

import app.core.DialogHost;

import android.app.Activity;
import android.view.View;

import com.quameza.app.main.base.BaseDialog;
import com.inter.phone.cleaner.master.app.R;

public class DeleteDialog extends BaseDialog {
    public DeleteDialog(DialogHost owner) {
        super(owner);
    }

    /**
     * Returns null when the activity is missing, finishing or not a DialogHost, so callers must
     * check the result before showing it.
     */
    public static DeleteDialog create(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (activity instanceof DialogHost) {
            return new DeleteDialog((DialogHost) activity);
        } else {
            return null;
        }
    }


    @Override
    public void onContentCreated(View content) {
        setCancelText("取消");
        setConfirmText("删除");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_delete_tip;
    }

    @Override
    public String getTitle() {
        return "删除文件?";
    }
}
