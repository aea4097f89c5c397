/*
 * Shows the home screen's feature grid and a two-page pager: the first page is a clean animation
 * and the second holds an ad container. onViewCreated runs initViews, which registers the settings
 * and accessibility listeners, builds the pager pages in initAdViews and then adjusts the
 * animation's scale. onDestroyView removes those same listener instances. Each resume counts into
 * the static autoScrollCount, and from the second resume on the pager moves from the clean page to
 * the ad page; onPause stops that timer. Clicks from the bound views and from the circle animation
 * all go through onItemClicked, which checks permissions for some tasks before opening their
 * screens.
 */
package com.quameza.app.main;

import app.core.AccessibilityHelper;
import app.core.AccessibilityListener;
import app.core.ActivityResultHandler;
import app.core.ActivityRouter;
import app.core.BaseFragment;
import core.CleanSettings;
import app.core.DialogHost;
import app.core.EventLogger;
import app.core.LottieUtils;
import core.PermissionUtils;
import app.core.ScreenUtils;
import app.core.ServiceManager;
import core.SettingsListener;
import app.core.TabAnalytics;
import core.TimerFactory;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMABTest;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMTimer;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSize;
import cm.lib.utils.UtilsStorage;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.FirstBoostDialog;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.inter.phone.cleaner.master.app.R;

import java.util.Random;

public class MainFragment extends BaseFragment {

    /**
     * Static, so it counts resumes of every MainFragment instance in the process. startAutoScroll
     * increments it and onSettingsReset decrements it.
     */
    public static int autoScrollCount = 0;

    /**
     * A no-op listener kept in a field so that the instance removed in onDestroyView is the same
     * one added in initViews.
     */
    public AccessibilityListener emptyListener = new AccessibilityListener() {
        @Override
        public void onEvent() {
        }
    };

    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;


    public AccessibilityHelper accessibilityHelper;
    /**
     * Created anew on each resume that qualifies for auto-scroll, and stopped in onPause.
     */
    public ICMTimer autoScrollTimer;
    public CleanPagerAdapter pagerAdapter;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public View cleanView;

    /**
     * Holder for the ad. updateIndicatorVisibility treats it as holding an ad only when it has
     * child views.
     */
    public FrameLayout adContainer;
    public RelativeLayout adPageView;

    public ObjectAnimator animator;
    public PopupWindow popupWindow;
    public LottieAnimationView insideCircleView;
    public ActivityResultHandler settings;
    public SettingsListener settingsListener;

    /**
     * Ad size in dp, computed in initAdViews: adWidth at creation and adHeight after the pager's
     * first layout.
     */
    public int adWidth;
    public int adHeight;

    public static Fragment newInstance(String from) {
        // The from value is stored in the fragment's arguments under the key from.
        Fragment fragment = ActivityRouter.createFragment(ServiceManager.getApplication(), MainFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void updateStatusBarColor(boolean isLight) {
        // Returns quietly when the fragment is detached, and any failure while setting the window
        // color is caught and printed.
        try {
            if (getActivity() == null) {
                return;
            }

            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.main_status_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // from the second resume on, scroll from the clean page to the ad page
    public final void startAutoScroll() {
        // Trace: the first resume makes the count 1 and does nothing, and the second makes it 2
        // and may scroll. If a settings reset comes in between, the count goes 1, 0, 1, and the
        // scroll waits for a third resume.
        autoScrollCount++;
        if (mViewPager != null && autoScrollCount >= 2) {
            // Scrolls only from page 0 (item % 2 != 1) and only while paging is enabled, which
            // means updateIndicatorVisibility found an ad.
            if (mViewPager.getCurrentItem() % 2 != 1 && !mViewPager.isNoScroll()) {
                autoScrollTimer = TimerFactory.create();
                autoScrollTimer.start(500, 0, t -> {
                    // Moves one page with animation, from item 0 to the ad page at item 1. If the
                    // ad still cannot be shown, the indicator is hidden and paging is locked
                    // again.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    if (!EventLogger.canShowAd("view_ad_main", "main_create", adWidth, adHeight)) {
                        updateIndicatorVisibility();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (insideCircleView != null) {
            // Releases the Lottie animation held by the clean page before the view goes away.
            LottieUtils.release(insideCircleView);
        }

        // Each removal uses the exact listener instance stored during initialization. The null
        // checks are needed because initViews returns early when the fragment is detached.
        if (settings != null) settings.removeListener(settingsListener);
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(pageChangeListener);
        if (animator != null) animator.cancel();
        if (accessibilityHelper != null) accessibilityHelper.removeListener(emptyListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (autoScrollTimer != null) {
            autoScrollTimer.stop();
        }

        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
                // The reference is cleared only after a successful dismiss; if dismiss throws, it
                // stays.
                popupWindow = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume counts toward the auto-scroll threshold, including resumes where no scroll
        // starts.
        startAutoScroll();

        // The home-screen widget is refreshed on resume only if one exists.
        if (AppWidgetInfoReceiver.hasWidget(getActivity(), false)) {
            AppWidgetInfoReceiver.refreshWidget(getActivity());
        }
    }

    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.tv_title,})
    public void onViewClicked(View view) {
        // The bound views forward here, and onItemClicked handles them together with the circle
        // animation, which is wired in initAdViews.
        onItemClicked(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_c;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        UtilsLog.log("main", "show", null);
    }

    public void initViews() {
        // Returns before any listener is registered when detached, which is why the teardown in
        // onDestroyView null-checks each field.
        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.main_status_color));

        initSettings();
        ICMABTest abTest = CMLibFactory.getInstance().createInstance(ICMABTest.class);
        accessibilityHelper = ServiceManager.getInstance().createInstance(AccessibilityHelper.class);
        // Tied to the view lifecycle owner, and also removed explicitly in onDestroyView.
        accessibilityHelper.addListener(getViewLifecycleOwner(), emptyListener);

        // The host activity must implement DialogHost, or this cast throws.
        new FirstBoostDialog((DialogHost) getActivity());

        ICMThreadPool service = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
        EventLogger.logEvent("interstitial_result", "main_create");
        EventLogger.logEvent("interstitial_exit", "main_create");

        EventLogger.logPage(getActivity(), "main_create");

        // init viewpager
        initAdViews();
        // Must follow initAdViews, because it looks up the circle inside cleanView, which is null
        // before inflation.
        adjustCleanImage();
    }

    public final void initSettings() {
        settings = ServiceManager.getInstance().createInstance(ActivityResultHandler.class);

        CleanSettings cleanSettings = ServiceManager.getInstance().createInstance(CleanSettings.class);
        // Runs only when the stored settings ask for an estimate. random.nextInt(1) is always 0,
        // so the factor is 1/100.0 and the estimate is 1% of used storage. For example, 64 GB
        // total with 24 GB free gives 0.4 GB. If reading storage throws, 0 is saved.
        if (cleanSettings.shouldEstimate()) {
            // estimate a clean size from the used storage
            Random random = new Random();
            long cleanSize = 0;
            try {
                cleanSize = (long) ((UtilsStorage.getAllStorageTotalSize(getActivity()) - UtilsStorage.getAllStorageAvailableSize(getActivity())) * ((1 + random.nextInt(1)) / 100.0));
            } catch (Exception e) {
            }
            ServiceManager.getInstance().createInstance(CleanSettings.class).saveCleanSize(cleanSize);

            updateStatusBarColor(settings.isStatusBarLight());
        }
        // Applied once here, and afterwards through onDragChanged.
        setDragLabelVisible(settings.isDragLabelVisible());

        // Stored in settingsListener so that onDestroyView can remove this same instance.
        settings.addListener(getViewLifecycleOwner(), settingsListener = new SettingsListener() {
            @Override
            public void onStatusChanged(boolean isLight) {
                super.onStatusChanged(isLight);
                updateStatusBarColor(isLight);
            }

            @Override
            public void onDragChanged(boolean show) {
                super.onDragChanged(show);
                setDragLabelVisible(show);
            }

            @Override
            public void onSettingsReset() {
                super.onSettingsReset();
                // Takes one resume back from the auto-scroll count, which delays the next
                // automatic scroll by one resume.
                autoScrollCount--;
                updateStatusBarColor(settings.isStatusBarLight());
            }
        });
    }

    public final void initAdViews() {
        // Screen width converted to dp, minus 25. For example, 1080 px at density 3 is 360 dp,
        // which gives 335.
        adWidth = UtilsSize.pxToDp(getActivity(), UtilsSize.getScreenWidth(getActivity())) - 25;

        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the height is measured once, when the pager has a
                // real size. The ad size then goes to canShowAd with 60 dp taken off the height.
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adHeight = UtilsSize.pxToDp(getActivity(), mViewPager.getMeasuredHeight()) - 60;
                EventLogger.canShowAd("view_ad_main", "main_create", adWidth, adHeight);
            }
        });

        // Inflated with the pager as parent for its layout params but not attached. The adapter
        // adds it when page 0 is instantiated.
        cleanView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        View insideCircle = cleanView.findViewById(R.id.iv_inside_circle);
        // The circle is kept for release and scaling only if it is a Lottie view, but it is
        // clickable in either case.
        if (insideCircle instanceof LottieAnimationView) {
            insideCircleView = (LottieAnimationView) insideCircle;
        }
        insideCircle.setOnClickListener(this::onItemClicked);

        Context context = getActivity();
        // Falls back to the application context when the fragment is detached.
        if (context == null) {
            context = ServiceManager.getApplication();
        }

        adContainer = new FrameLayout(context);

        adPageView = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Gives a 10 dp margin on every side, centered in the page. The padding set below is in
        // raw pixels.
        int margin = UtilsSize.dpToPx(getContext(), 10);
        params.setMargins(margin, margin, margin, margin);

        adContainer.setLayoutParams(params);

        if (getActivity() != null) {
            adContainer.setBackgroundResource(R.drawable.bg_ad_white);
            adContainer.setPadding(5, 5, 5, 5);
        } else {
            adContainer.setBackgroundColor(Color.WHITE);
        }

        adPageView.addView(adContainer);

        pagerAdapter = new CleanPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, new RotatePageTransformer());
        mViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With two pages, position % 2 equals position. It picks which of the first two
                // indicator children is selected after both are cleared.
                int realPosition = position % 2;

                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(realPosition).setSelected(true);
            }
        });

        mLlIndicator.getChildAt(0).setSelected(true);
        // Opens on page 0 without animation, which matches the first dot selected just above.
        mViewPager.setCurrentItem(0, false);
        mViewPager.setDuration(1000);

        // Hides the indicator and locks paging until an ad view is added to adContainer.
        updateIndicatorVisibility();
    }

    public final void adjustCleanImage() {
        int h = ScreenUtils.getScreenHeight(getActivity());
        int w = ScreenUtils.getScreenWidth(getActivity());
        View insideCircle = cleanView.findViewById(R.id.iv_inside_circle);
        // True only when height/width exceeds 16/9. For example, 2400x1080 gives 2.22, and the
        // animation is then scaled to fit inside.
        if (h * 1.0f / w * 1.0f > 16f / 9f && insideCircle instanceof LottieAnimationView) {
            ((LottieAnimationView) insideCircle).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @SuppressLint("CheckResult")
    public final void onItemClicked(View view) {
        // Dispatches on the clicked view's id. Clean, deep clean and the fl_5 task run only after
        // the permission checker reports every permission granted, and otherwise do nothing.
        int id = view.getId();
        if (id == R.id.iv_inside_circle) {
            PermissionUtils.permissionChecker.check(getActivity(), (isAllGranted, granted, denied) -> {
                if (isAllGranted) {
                    TabAnalytics.logJunkCleanClick();
                    // Index 0 decides between the ad path and opening JunkCleanActivity directly.
                    if (shouldShowAd(0)) {
                        showAdAndOpen(0, "main");
                    } else {
                        JunkCleanActivity.start(getActivity(), "main");
                    }
                }
                return null;
            });
        } else if (id == R.id.tv_title) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).openDrawer();
            }
        } else if (id == R.id.fl_1) {
            TabAnalytics.logBoostClick();
            startPage(BoostActivity.class, "main");
        } else if (id == R.id.fl_2) {
            PermissionUtils.permissionChecker.check(getActivity(), (isAllGranted, granted, denied) -> {
                if (isAllGranted) {
                    TabAnalytics.logDeepCleanClick();
                    if (shouldShowAd(4)) {
                        showAd(4);
                    } else {
                        startPage(DeepCleanActivity.class, "main");
                    }
                }
                return null;
            });
        } else if (id == R.id.fl_3) {
            TabAnalytics.logBatteryClick();
            // Battery and cooling share CourseAnimActivity and are told apart by the int passed: 3
            // here and 2 for fl_4.
            CourseAnimActivity.start(getActivity(), 3, "main");
        } else if (id == R.id.fl_4) {
            TabAnalytics.logCoolClick();
            CourseAnimActivity.start(getActivity(), 2, "main");
        } else if (id == R.id.fl_5) {
            PermissionUtils.permissionChecker.check(getActivity(), (isAllGranted, granted, denied) -> {
                if (isAllGranted) {
                    TabAnalytics.logWeChatClick();
                    WeChatCleanActivity.start(getActivity(), "main");
                }
                return null;
            });

        } else if (id == R.id.fl_6) {
            TabAnalytics.logSecurityClick();
            Intent intent = new Intent(getActivity(), SecurityScanActivity.class);
            intent.putExtra("from", "main");
            startActivity(intent);
        }
    }

    public final void setDragLabelVisible(boolean visible) {
        if (tvDragLabel != null) {
            tvDragLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateIndicatorVisibility() {
        if (adContainer == null) return;
        int count = adContainer.getChildCount();
        // Any child counts as a loaded ad. INVISIBLE keeps the indicator's space so the layout
        // does not shift, and setNoScroll blocks swiping to an empty page.
        boolean adVisible = count > 0;
        mLlIndicator.setVisibility(adVisible ? View.VISIBLE : View.INVISIBLE);
        mViewPager.setNoScroll(!adVisible);
    }

    /**
     * Always two pages built from the same two views, so instantiateItem attaches the existing
     * instance and destroyItem detaches it again. Page identity is plain reference equality.
     */
    public class CleanPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = null;
            if (position == 0) {
                page = cleanView;
            } else {
                page = adPageView;
            }

            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Chooses the view by position rather than by the object, to match instantiateItem.
            container.removeView(position == 0 ? cleanView : adPageView);
        }
    }
}
