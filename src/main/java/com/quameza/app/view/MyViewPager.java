/*
 * Lets swiping be turned off through noScroll while setCurrentItem keeps working, and through
 * setDuration fixes how long each animated page change takes.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** ViewPager whose swiping can be switched off (setNoScroll) and whose page scroll takes a set time. */
public class MyViewPager extends ViewPager {
    public boolean noScroll;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /** Duration in ms of a page change by setCurrentItem(item, true). */
    public void setDuration(int duration) {
        try {
            // ViewPager keeps its scroller in a private field, so it is swapped by reflection; if
            // that fails the stack trace is printed and the default duration stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, super is not called at all, so the pager tracks no drag and children
        // keep the touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
