/*
 * Shows a result screen whose scrolling content slides up into place once the layout has been
 * measured, under a toolbar whose close button ends the screen. initView colours the status bar,
 * sets the toolbar title, wires the close listener and starts the slide. The view fields it
 * touches are filled by the companion binding class.
 */
package com.quameza.app.main.security;

import core.StatusBarHelper;
import app.core.BaseActivity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class CompleteSecurityActivity extends BaseActivity {

    @BindView(R.id.tick_view)
    public TextView tickView;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.ll_text)
    public LinearLayout llText;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.lin_second)
    public LinearLayout linSecond;


    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_security;
    }


    public final void slideInScroll() {
        // Posting defers the work until after layout, so getMeasuredHeight returns the real height
        // instead of 0. The null check covers the field having been cleared by unbind before the
        // runnable runs.
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int height = scrollView.getMeasuredHeight();
                // For example, a 900 px tall scroll view starts 900 px below its resting place and
                // rises to translation 0 over 700 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", height, 0);
                animator.setDuration(700);
                animator.start();
            }
        });
    }


    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;

    public final void bindToolbarClose() {
        // Any close click simply finishes the activity.
        myToolbar.setOnClickCloseListener(view -> finish());
    }


    @Override
    public void initView() {
        StatusBarHelper.init();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        ICMTimer timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
        myToolbar.setTitle("杀毒");
        bindToolbarClose();
        slideInScroll();
    }
}
