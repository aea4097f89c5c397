/*
 * Starts an endless swing when the view becomes shown and cancels it when the view is no longer
 * shown or leaves the window, keeping at most one animator in the field.
 */
package com.quameza.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Small bell beside the action button: it swings while it is shown, and rests when hidden.
 */
public class DoorBellAnimal extends ImageView {
    public ObjectAnimator animator;

    public DoorBellAnimal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks every ancestor, so hiding a parent stops the swing too; the null
        // checks keep repeated visibility callbacks from starting a second animator or cancelling
        // twice.
        if (isShown() && animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", -20f, 20f);
            // Each swing from -20 to 20 degrees takes 400 ms and REVERSE swings it back, so one
            // full back-and-forth lasts 800 ms.
            animator.setDuration(400);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        } else if (!isShown() && animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
