/*
 * start spins the view one full turn every 1200 ms at constant speed, without end; stop cancels
 * the spin and clears the field, so both can be called in any order and repeated.
 */
package com.quameza.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Scanning ring: turns while a scan runs (start), stands still after stop.
 */
public class ScanAnimView extends ImageView {
    public ObjectAnimator animator;

    public ScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first keeps a second start from leaving an older animator turning the same
        // view.
        stop();
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
