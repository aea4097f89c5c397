/*
 * Shows a dialog that the user cannot dismiss, whose progress bar fills from 0 to 100 over three
 * seconds. onCreate inflates the layout, binds the views and starts a ValueAnimator. On each frame
 * the animator sets the bar and posts a ProgressUpdateTask carrying this dialog and the current
 * value, so other code can react as progress advances.
 */
package com.quameza.app.main.permission;

import app.core.ProgressUpdateTask;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

/**
 * 开启引导
 */
public class GuideProgressDialog extends CMDialog {

    @BindView(R.id.iv_dialog_top_image)
    public ImageView ivDialogTopImage;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public OnFinishListener finishListener;

    protected GuideProgressDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_progress);
        ButterKnife.bind(this);
        // Neither outside taps nor back can close the dialog while progress runs.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        progressBar.setMax(100);
        progressBar.setProgress(0);
        // Counts 0 to 100 over 3000 ms; with the default ease-in-out timing the value is 50 at 1.5
        // s.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3 * 1000);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            progressBar.setProgress(value);
            // Posted to the bar's message queue, so the task runs after this frame's update, with
            // the value of that frame.
            progressBar.post(new ProgressUpdateTask(this, value));
        });
        animator.start();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
