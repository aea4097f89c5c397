/*
 * Tab.select is the single path for every selection, whether from a tap on a child, a page change
 * in the attached pager, or attachViewPager. It updates selected, the children's selected state,
 * the red dot, the pager, the indicator and the listener in that order; the guard on selected
 * stops the pager's own callback from running it again.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cm.lib.utils.UtilsSp;

import com.quameza.app.main.view.TabAnimView;
import com.inter.phone.cleaner.master.app.R;

/**
 * Bottom tabs of the home screen; each child view is one tab. Selecting a tab turns the attached
 * pager and indicator and tells the listener. The tools tab (1) has a red dot until first opened.
 */
public class MainTabLayout extends LinearLayout {
    public static final int RED_TAB = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public OnTabSelectedListener listener;
    public ViewPager viewPager;
    public boolean smoothScroll;
    public TabAnimView tabAnimView;
    /**
     * -1 means nothing is selected yet, so the first select of any index, 0 included, goes
     * through.
     */
    public int selected = -1;

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int index = i;
            // A copy of i is captured because the lambda needs an effectively final value.
            getChildAt(i).setOnClickListener(v -> getTabAt(index).select());
        }
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public Tab getTabAt(int index) {
        return new Tab(index);
    }

    public void attachViewPager(ViewPager pager, boolean smoothScroll) {
        viewPager = pager;
        this.smoothScroll = smoothScroll;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem inside select fires this again with the same index; select then
                // returns early because selected is already set.
                getTabAt(position).select();
            }
        });
        getTabAt(pager.getCurrentItem()).select();
    }

    public void attachTabAnimView(TabAnimView view) {
        tabAnimView = view;
        view.count = getChildCount();
        // Places the indicator, without animation, on the current tab, or on tab 0 if none is
        // selected yet; count is set first so the tab width is right.
        view.animateTo(Math.max(selected, 0), false);
    }

    public void showRedPosition() {
        // The dot shows until the tab_opened_1 flag is stored, which select does when tab 1 is
        // chosen.
        boolean red = !UtilsSp.getBoolean("tab_opened_" + RED_TAB, false);
        ((TextView) getChildAt(RED_TAB)).setCompoundDrawablesWithIntrinsicBounds(0, 0, red ? R.drawable.shape_red_dot : 0, 0);
    }

    public class Tab {
        public final int index;

        public Tab(int index) {
            this.index = index;
        }

        public void select() {
            if (index == selected) return;
            selected = index;
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
            if (index == RED_TAB) {
                UtilsSp.putBoolean("tab_opened_" + RED_TAB, true);
                showRedPosition();
            }
            if (viewPager != null) viewPager.setCurrentItem(index, smoothScroll);
            if (tabAnimView != null) tabAnimView.animateTo(index, true);
            if (listener != null) listener.onTabSelected(index);
        }
    }
}
