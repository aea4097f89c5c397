/*
 * Abstract dialog with a title, a content area and cancel/confirm buttons, built on the
 * dialog_base2 layout. onCreate puts the subclass's content layout into the frame, binds the
 * views, hides an empty title, and calls onContentCreated before attaching the button listeners.
 * onStart sets the window to 83% of the screen width with wrapped height. A cancel tap dismisses
 * the dialog and reports BUTTON_NEGATIVE. A confirm tap does so with BUTTON_POSITIVE, but only
 * while canConfirm() allows it.
 */
package com.quameza.app.main.base;

import app.core.DialogHost;
import app.core.PolicyNavigator;
import app.core.ScreenUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

/**
 * @description base dialog
 **/

public abstract class BaseDialog2 extends CMDialog {

    // UI
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R.id.btn_dialog_action_cancel)
    public Button btnDialogActionCancel;
    @BindView(R.id.btn_dialog_action_confirm)
    public Button btnDialogActionConfirm;
    public OnActionListener listener;

    public BaseDialog2(DialogHost host){
        this(host,R.style.AppTheme_CustomDialog);
    }

    public BaseDialog2(DialogHost host, int themeResId) {
        super(host, themeResId);
    }

    public interface OnActionListener{
        void onAction(int which);
    }

    /**
     * Subclasses override this to refuse confirming. A false result makes the confirm tap do
     * nothing.
     */
    public boolean canConfirm(){
        return true;
    }


    /**
     * btnDialogActionConfirm is bound in onCreate, so calling this before the dialog has been
     * created hits a null field.
     */
    public void setConfirmText(String text){
        btnDialogActionConfirm.setText(text);
    }


    public abstract String getTitle();

    public abstract int getContentLayoutId();

    /**
     * Hook for the subclass to fill its inflated content. It runs after binding and before the
     * buttons get their click listeners.
     */
    public void onContentCreated(View contentView){};






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base2);
        FrameLayout layout = findViewById(R.id.fly_dialog_content);
        // The content is inflated with the frame as parent but not attached, so it takes the
        // frame's layout params; addView then attaches it.
        View contentView = LayoutInflater.from(getContext()).inflate(getContentLayoutId(),layout,false);
        layout.addView(contentView);
        ButterKnife.bind(this);
        String title = getTitle();
        if (PolicyNavigator.isEmpty(title)){
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setText(title);
        }
        onContentCreated(contentView);

        findViewById(R.id.btn_dialog_action_cancel).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.btn_dialog_action_confirm).setOnClickListener(new ButtonClickListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 720-pixel-wide screen gives a window 597 pixels wide (720 × 0.83 =
            // 597.6, truncated).
            params.width = (int) (ScreenUtils.getScreenWidth(window.getContext()) *0.83f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_dialog_action_cancel:
                    dismiss();
                    if (listener != null) listener.onAction(DialogInterface.BUTTON_NEGATIVE);
                    break;
                case R.id.btn_dialog_action_confirm:
                    // When canConfirm() is false, the click is dropped: the dialog stays open and
                    // the listener is not called.
                    if (canConfirm()){
                        dismiss();
                        if (listener != null) listener.onAction(DialogInterface.BUTTON_POSITIVE);
                    }
                    break;
            }
        }
    }
}
