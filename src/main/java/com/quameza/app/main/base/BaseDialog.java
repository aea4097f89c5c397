/*
 * Abstract dialog frame with a title, a content area and cancel/confirm buttons. onCreate inflates
 * dialog_base and puts the subclass's getContentLayoutId() layout into the content frame. It then
 * binds the views, hides the title when getTitle() is empty, and calls onContentCreated. onStart
 * sets the window to 83% of the screen width. Cancel dismisses the dialog and reports
 * BUTTON_NEGATIVE to the listener. Confirm does the same with BUTTON_POSITIVE, but only while
 * canConfirm() returns true. The button setters use the bound fields, so they work only after
 * onCreate has run.
 */
package com.quameza.app.main.base;

import app.core.DialogHost;
import app.core.PolicyNavigator;
import app.core.ScreenUtils;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

/**
 * @description dialog base class
 **/

public abstract class BaseDialog extends CMDialog {

    // UI
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;
    @BindView(R.id.btn_dialog_action_cancel)
    public Button btnDialogActionCancel;
    @BindView(R.id.btn_dialog_action_confirm)
    public Button btnDialogActionConfirm;
    public OnActionListener listener;

    public BaseDialog(DialogHost host){
        this(host,R.style.AppTheme_CustomDialog);
    }

    public BaseDialog(DialogHost host, int themeResId) {
        super(host, themeResId);
    }

    public interface OnActionListener{
        void onAction(int which);
    }

    /**
     * Subclasses override this to block confirming. While it returns false, a confirm tap neither
     * dismisses the dialog nor calls the listener.
     */
    public boolean canConfirm(){
        return true;
    }

    /**
     * This and the other button setters require onCreate to have bound
     * btnDialogActionCancel/btnDialogActionConfirm; before that the fields are null.
     */
    public void setCancelBackground(Drawable background){
        btnDialogActionCancel.setBackground(background);
    }

    public void setCancelText(String text){
        btnDialogActionCancel.setText(text);
    }

    public void setCancelTextColor(@ColorInt int color){
        btnDialogActionCancel.setTextColor(color);
    }

    public void hideCancelButton(){
        btnDialogActionCancel.setVisibility(View.GONE);
    }

    public void setConfirmBackground(Drawable background){
        btnDialogActionConfirm.setBackground(background);
    }

    public void setConfirmText(String text){
        btnDialogActionConfirm.setText(text);
    }

    public void setConfirmTextColor(@ColorInt int color){
        btnDialogActionConfirm.setTextColor(color);
    }

    public void hideConfirmButton(){
        btnDialogActionConfirm.setVisibility(View.GONE);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public abstract String getTitle();

    public abstract int getContentLayoutId();

    /**
     * Called once per onCreate, after the content is inflated and the views are bound, but before
     * the button click listeners are attached.
     */
    public void onContentCreated(View contentView){};






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        FrameLayout layout = findViewById(R.id.fly_dialog_content);
        // The layout is inflated against the frame without attaching it, so its root gets the
        // frame's layout params. It is then added explicitly.
        View contentView = LayoutInflater.from(getContext()).inflate(getContentLayoutId(),layout,false);
        layout.addView(contentView);
        // Binding happens after the content is added, so the lookups search a view tree that
        // already holds both the frame and the content.
        ButterKnife.bind(this);
        String title = getTitle();
        // When getTitle() is judged empty, the title view is hidden rather than left blank, so it
        // takes no space.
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
            // The width is 83% of the screen width, truncated to an int: a 1080-pixel screen gives
            // 896 pixels. The height wraps the content.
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
                    // Cancel always dismisses the dialog first. The listener is optional and is
                    // skipped when null.
                    dismiss();
                    if (listener != null) listener.onAction(DialogInterface.BUTTON_NEGATIVE);
                    break;
                case R.id.btn_dialog_action_confirm:
                    if (canConfirm()){
                        dismiss();
                        if (listener != null) listener.onAction(DialogInterface.BUTTON_POSITIVE);
                    }
                    break;
            }
        }
    }
}
