// Stand-in for MagicIndicator's CommonNavigator (not served): a row of titles from a
// CommonNavigatorAdapter with its indicator drawn over them; in adjust mode the titles share the width,
// else the row scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout mContent;
    private final LinearLayout mTitleLayout;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mContent = new FrameLayout(context);
        mTitleLayout = new LinearLayout(context);
        mContent.addView(mTitleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        setFillViewport(adjustMode);
    }

    /** The app uses adjust mode, where the row does not scroll. */
    public void setScrollPivotX(float scrollPivotX) {
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleLayout.removeAllViews();
        mTitles.clear();
        if (mIndicator != null) mContent.removeView((View) mIndicator);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitles.add(title);
            mTitleLayout.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        onPageScrolled(mSelected, 0);
        onPageSelected(mSelected);
    }

    public void onPageScrolled(int position, float offset) {
        // The library gives the indicator title positions through a separate onPositionDataProvide
        // call; this stub passes the title views on every scroll.
        if (mIndicator != null) mIndicator.onPageScrolled(mTitles, position, offset);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTitles.size(); i++) ((IPagerTitleView) mTitles.get(i)).onSelectChanged(i == position);
    }
}
