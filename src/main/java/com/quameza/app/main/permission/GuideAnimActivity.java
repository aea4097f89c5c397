/*
 * Shows a short animated hint window that closes itself. initViews starts a Lottie animation and
 * finishes the activity when it ends. A tap on the content area also finishes it early, while back
 * is ignored, so the window closes only by the animation ending or a tap.
 */
package com.quameza.app.main.permission;

import app.core.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.inter.phone.cleaner.master.app.R;

/**
 * 华为弹出提示窗口
 */
public class GuideAnimActivity extends BaseActivity {

    /**
     * A null context returns silently and starts nothing.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GuideAnimActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty on purpose of the code: back does nothing, so the window stays until the animation
     * ends or the content is tapped.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.toast_huawei_guide_dialog;
    }

    @Override
    public void initViews() {
        LottieAnimationView animView = findViewById(R.id.anim_view);
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });
        // A repeat count of 3 means the animation plays four times in all before onAnimationEnd
        // fires and finishes the activity.
        animView.setRepeatCount(3);
        animView.playAnimation();

        findViewById(R.id.rel_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
