/*
 * Draws one bar a third of a tab wide, centred in the tab at position offset, where offset is a
 * tab index that becomes fractional while the bar slides. animateTo either jumps offset straight
 * to the target or runs a 250 ms animator that rewrites offset and redraws on each frame; count
 * says into how many equal tabs the width is split.
 */
package com.quameza.app.main.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.inter.phone.cleaner.master.app.R;

/** Indicator bar above the home tabs; slides to the selected tab. */
public class TabAnimView extends View {
    public int count = 2;
    public float offset;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public TabAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public void animateTo(int index, boolean animate) {
        // Cancelling first keeps an older slide from writing offset after this call; the new slide
        // then starts from wherever the old one stopped.
        if (animator != null) animator.cancel();
        if (!animate) {
            offset = index;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, index).setDuration(250);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Math.max keeps a count of 0 from dividing by zero. With width 900 and count 2, tab is
        // 450; offset 1 gives left 450 + 150 = 600, so the bar covers 600 to 750, the middle third
        // of the second tab.
        float tab = getWidth() / (float) Math.max(count, 1);
        float left = offset * tab + tab / 3;
        canvas.drawRect(left, 0, left + tab / 3, getHeight(), paint);
    }
}
