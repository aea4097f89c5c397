package com.quameza.app.main.anim;

import app.core.BaseActivity;
import app.core.CardFactory;
import app.core.EventLogger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cm.lib.utils.UtilsLog;

import com.quameza.app.main.result.CompletePageActivity;
import com.inter.phone.cleaner.master.app.R;

/**
 * The optimizing animation of a type (2 cool-down, 3 battery saver, 5 deep boost, or a scene's
 * type); when it ends, the result page of that type opens and this screen closes.
 */
public class CourseAnimActivity extends BaseActivity {
    public static final long ANIM_MS = 3000;
    public ObjectAnimator animator;

    public static void start(Context context, int type, String from) {
        start(context, type, null, from);
    }

    /**
     * Opened from a scene (notification bar or alert): the scene is logged, source is the "from".
     */
    public static void start(Context context, int type, String scene, String source) {
        Intent intent = new Intent(context, CourseAnimActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("scene", scene);
        intent.putExtra("from", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_anim;
    }

    @Override
    public void initViews() {
        setStatusBarColor(R.color.blueMain);
        int type = getIntent().getIntExtra("type", 1);
        int index = type >= 0 && type < CardFactory.TITLES.length ? type : 1;
        ((ImageView) findViewById(R.id.iv_course_icon)).setImageResource(CardFactory.ICONS[index]);
        ((TextView) findViewById(R.id.tv_course_text)).setText(getString(R.string.course_anim_text, getString(CardFactory.TITLES[index])));
        String scene = getIntent().getStringExtra("scene");
        if (scene != null) {
            UtilsLog.log("scene", "animation", EventLogger.json("scene", scene, "from", getFrom()));
        }
        animator = ObjectAnimator.ofFloat(findViewById(R.id.iv_course_ring), "rotation", 0f, 1080f);
        animator.setDuration(ANIM_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Nothing is freed here: a clean type shows 0B, not "null".
                CompletePageActivity.start(CourseAnimActivity.this, type, getFrom(), "0B");
                finish();
            }
        });
        animator.start();
    }

    @Override
    public void onDestroy() {
        animator.removeAllListeners();
        animator.cancel();
        super.onDestroy();
    }
}
