/*
 * Plays a completion animation, then moves on to the completion page with code 9 and the getFrom()
 * value, either from the timer callback set up in initView or on the next resume after the screen
 * was left. The autoNavigate flag, shared by onPause, onResume and the callback, makes sure that
 * only one of these paths acts.
 */
package com.quameza.app.main.security;

import app.core.EventLogger;
import app.core.LottieUtils;
import app.core.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.result.CompletePageActivity;
import com.inter.phone.cleaner.master.app.R;

public class SecurityEndActivity extends BaseActivity {
    @BindView(R.id.image_back)
    public ImageView imageBack;

    @BindView(R.id.lottie_end)
    public LottieAnimationView lottieEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_end;
    }


	/**
	 * The caller's source tag travels as the "from" extra, and the slide animations replace the
	 * default transition.
	 */
	public static void launch(Activity activity, String from) {
		Intent intent = new Intent(activity, SecurityEndActivity.class);
		intent.putExtra("from", from);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.anim_slide_right, R.anim.anim_slide_left);
	}



	@Override
	public void finish() {
		super.finish();
		LottieUtils.stop(lottieEnd);
	}

    public ICMTimer timer;

    @Override
    public void onPause() {
        super.onPause();
        // The timer is only created in initView(), so it may still be null here. Once stopped, the
        // return to this screen opens the completion page instead.
        if (timer != null) {
            timer.stop();
            autoNavigate = true;
        }
        if (lottieEnd != null) {
            lottieEnd.pauseAnimation();
        }
    }

    /**
     * Set only in onPause, and only when the timer exists; after that the timer callback does
     * nothing and onResume navigates instead.
     */
    public boolean autoNavigate = false;

    @Override
    public void onResume() {
        super.onResume();
        // Once the screen has been left, coming back skips the animation and goes straight to the
        // completion page.
        if (autoNavigate) {
			CompletePageActivity.start(this, 9, getFrom());
			finish();
        } else {
            if (lottieEnd != null) {
                lottieEnd.playAnimation();
            }
        }
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
		finish();
        // The timer is stopped as well as the screen.
        timer.stop();
    }

    @Override
    public void initView() {
		EventLogger.log(this, "animation_create");
        lottieEnd.clearAnimation();
        lottieEnd.setAnimation("anim/security/complete.json");

        timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
        timer.start(2000L, 0L, count -> {
            // Skipped when onPause has already handed navigation over to onResume, so the
            // completion page is not opened twice.
            if (!autoNavigate) {
				CompletePageActivity.start(this, 9, getFrom());
				finish();
            }
        });
    }
}
