/*
 * Notice dialog built on BaseDialog2 that reuses the delete-tip layout. It binds the
 * rgp_gender_choose view as a TextView, fills it with a fixed message and changes only the confirm
 * button's label.
 */
package com.quameza.app.main.file.dialog;

import app.core.DialogHost;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.app.main.base.BaseDialog2;
import com.inter.phone.cleaner.master.app.R;

public class VoiceDialog extends BaseDialog2 {

    @BindView(R.id.rgp_gender_choose)
    public TextView rgpGenderChoose;

    public VoiceDialog(DialogHost owner) {
        super(owner);
    }

    /**
     * Returns null for a missing, finishing or non-DialogHost activity.
     */
    public static VoiceDialog create(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (activity instanceof DialogHost) {
            return new VoiceDialog((DialogHost) activity);
        } else {
            return null;
        }
    }


    @Override
    public void onContentCreated(View content) {
        setConfirmText("好的");
        rgpGenderChoose.setText("由于微信对聊天音频进行加密，暂不支持播放");

    }

    @Override
    public int getContentLayoutId() {
        // Uses the same layout as DeleteDialog, so that layout must contain a TextView with id
        // rgp_gender_choose for the binding to succeed.
        return R.layout.layout_delete_tip;

    }

    @Override
    public String getTitle() {
        return "提示";

    }
}
