/*
 * Screen with three image-list fragments in a NoScrollViewPager under a MagicIndicator tab strip,
 * plus a close button that finishes the activity. initView runs initTabs, which first fills the
 * pager from a fixed fragment list and then builds a CommonNavigator whose titles come from
 * tabTitles. Tab i selects page i, so tabTitles and the fragment list must stay in the same order.
 * ViewPagerHelper.bind forwards pager events to the indicator so that the highlighted tab follows
 * the page.
 */
package com.quameza.app.main.file.img;

import app.core.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import app.core.ServiceManager;
import app.core.ObservableService;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FileImgDetailActivity extends BaseActivity {
    /**
     * Tab labels in page order. Their count sets the number of tabs, separately from the number of
     * fragments.
     */
    public static final String[] tabTitles = {"浏览的图片", "下载的图片", "收藏的图片"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    /**
     * Fixed-size list backed by tabTitles. Adding or removing entries throws, and setting an entry
     * also changes tabTitles.
     */
    public List<String> titles = Arrays.asList(tabTitles);
    @Override
    public void initView() {
        initTabs();
        ivClose.setOnClickListener(v -> finish());
        ObservableService observable = ServiceManager.getInstance().createInstance(ObservableService.class);
    }
    public final void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GridViewChatImgFragment());
        fragments.add(new GridViewTakedImgFragment());
        fragments.add(new GridViewSaveImgFragment());
        // Keeps all three pages alive across tab switches instead of recreating them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Off-screen pages are capped at STARTED and only the visible one is resumed, so work tied
        // to onResume runs on each tab switch.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.blueMain));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields no tabs instead of a crash.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(Color.parseColor("#80FFFFFF"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title view, so tapping the second tab moves
                        // the pager to page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this, page changes, including those from title clicks, would not update the
        // indicator or the title colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
