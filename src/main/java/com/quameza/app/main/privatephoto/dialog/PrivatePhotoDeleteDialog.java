/*
 * Builds a confirmation dialog on a DialogHost activity. The action decides the tip: 1 asks about
 * permanent deletion and 2 asks about making files visible. The mediaType decides the title. The
 * two static helpers create, show and return the dialog, or return null if the activity is null,
 * finishing or not a DialogHost.
 */
package com.quameza.app.main.privatephoto.dialog;

import app.core.DialogHost;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quameza.app.main.base.BaseDialog;
import com.inter.phone.cleaner.master.app.R;

public class PrivatePhotoDeleteDialog extends BaseDialog {
    public int action;
    public int mediaType;

    public PrivatePhotoDeleteDialog(DialogHost host, int mediaType, int action) {
        super(host);
        this.action = action;
        this.mediaType = mediaType;
    }

    /**
     * 显示永久删除对话框
     */
    public static PrivatePhotoDeleteDialog showPermanentDelete(Activity activity, int mediaType) {
        // Skipped for a finishing activity, where showing a dialog would be too late.
        if (activity == null || activity.isFinishing()) return null;
        if (!(activity instanceof DialogHost)) return null;
        PrivatePhotoDeleteDialog dialog = new PrivatePhotoDeleteDialog((DialogHost) activity, mediaType, 1);
        dialog.show();
        return dialog;
    }

    /**
     * 显示取消隐藏对话框
     */
    public static PrivatePhotoDeleteDialog showHideDialog(Activity activity, int mediaType) {
        if (activity == null || activity.isFinishing()) return null;
        if (!(activity instanceof DialogHost)) return null;
        PrivatePhotoDeleteDialog dialog = new PrivatePhotoDeleteDialog((DialogHost) activity, mediaType, 2);
        dialog.show();
        return dialog;
    }

    @Override
    public void onContentCreated(View contentView) {
        setCancelText("稍后");
        setConfirmText("确定");
        // Both buttons get fixed labels 稍后 and 确定, and the confirm button is styled white on the
        // blue background.
        setConfirmTextColor(getContext().getResources().getColor(R.color.white));
        setConfirmBackground(getContext().getResources().getDrawable(R.drawable.bg_fun_btn_blue));
        // The tip view is looked up by the id rgp_gender_choose in layout_delete. Any action other
        // than 1 or 2 leaves its text as the layout has it.
        TextView tipView = findViewById(R.id.rgp_gender_choose);
        switch (action) {
            case 1:
                tipView.setText("你确定要永久删除选中的文件吗？");
                break;
            case 2:
                tipView.setText("你确定要将选中的文件对其他人可见吗？");
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitle() {
        // A mediaType of 2 gives the title 视频, and any other value gives 图片.
        return mediaType == 2 ? "视频" : "图片";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_delete;
    }
}
