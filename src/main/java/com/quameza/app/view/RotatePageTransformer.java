package com.quameza.app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages turn about their bottom centre while they scroll in and out. */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(position < -1 || position > 1 ? 0 : MAX_ROTATION * position);
    }
}
