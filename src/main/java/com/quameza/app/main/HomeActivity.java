/*
 * Hosts the main screen: a side drawer, a pager of fragments driven by a bottom tab layout, an
 * animated promo view and the back-key flow. onCreate obtains services from ServiceManager, builds
 * the fragment list and MainPagerAdapter, links tabs and pager, applies the intent's page,
 * registers scene and update listeners and records a launch. onResume re-enables the splash
 * manager and refreshes the promo, and onDestroy removes the listeners. currentPage is shared by
 * handleIntent, the page listener from initViews and handleBackPressed, which uses it to decide
 * whether back returns to the first tab.
 */
package com.quameza.app.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import app.core.ActivityResultHandler;
import app.core.AdAnalytics;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.EventLogger;
import app.core.LottieUtils;
import app.core.PolicyNavigator;
import app.core.SceneListener;
import app.core.SceneManager;
import app.core.ServiceInitializer;
import app.core.ServiceManager;
import app.core.StatusBarUtils;
import app.core.StringUtils;
import app.core.TabAnalytics;
import app.core.ThemeUtils;
import app.core.ToastUtils;
import app.core.UpdateChecker;
import app.core.UpdateListener;
import app.core.UserStatus;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSize;
import cm.lib.utils.UtilsSp;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.morefunction.MoreFragment;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.permission.PermissionListActivity;
import com.quameza.app.main.pop_scene.ScenePopActivity;
import com.quameza.app.main.update.UpdateAppDialog;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.main.widget.NoScrollViewPager;
import com.quameza.app.main.widget.RateUsDialog;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MainTabLayout;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeActivity extends BaseActivity {

    // 侧边栏视图
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    // 广告动画视图
    @BindView(R.id.iv_ad)
    public LottieAnimationView ivAd;
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    @BindView(R.id.iv_drawer_top)
    public ImageView mIvDrawerTop;
    @BindView(R.id.ll_root)
    public RelativeLayout llRoot;
    // 权限中心入口
    @BindView(R.id.tv_permission_center)
    public TextView tvPermissionCenter;

    @BindView(R.id.main_view)
    public View mainView;
    @BindView(R.id.view_pager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tab_anim_view)
    public TabAnimView tabAnimView;
    @BindView(R.id.tab_layout)
    public MainTabLayout tabLayout;
    // 场景弹窗
    public ScenePopActivity scenePopDialog;
    // 上次按返回键的时间
    public long lastBackPressTime = 0;
    /**
     * Read only in handleBackPressed: while false, a back press within 2000 ms of the last toast
     * finishes the activity; when true, that press returns false and the key goes to the
     * superclass.
     */
    public boolean backHandled = false;
    // 当前页面索引
    public int currentPage = 0;
    /**
     * Created in onCreate; handleBackPressed calls tryShow on it without a null check, so back
     * handling relies on onCreate having run.
     */
    public SceneManager sceneManager;
    /**
     * Pages in pager order, index 0 main and 1 more; MainPagerAdapter receives this same list
     * object, and the page listener from initViews indexes into it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public SceneListener sceneListener = new SceneListener() {
        @Override
        public void onSceneReady(String oldScene, String scene) {

            // Only the main, animation and back scenes open a popup; an empty scene or any other
            // name leaves the screen unchanged.
            if (StringUtils.isEmpty(scene)) {
                return;
            }
            if ("main".equals(scene) || "animation".equals(scene) || "back".equals(scene)) {
                scenePopDialog = ScenePopActivity.showPop(HomeActivity.this, oldScene, scene);
                // Cleared on dismiss, so scenePopDialog is non-null only while a popup is showing.
                scenePopDialog.setOnDismissListener(dialog -> scenePopDialog = null);
            }
        }

        @Override
        public void onSceneDone(String scene) {
        }
    };
    public UpdateChecker updateChecker;
    public UpdateListener updateListener;
    // 页面切换监听
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // Page 0 gets the main background colour only under the main theme; every other page,
            // and page 0 under any other theme, gets blueMain.
            if (index == 0 && ThemeUtils.isMainTheme()) {
                setStatusBarColorRes(R.color.bg_main_color);
            } else {
                setStatusBarColorRes(R.color.blueMain);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Set once the rate dialog has been shown from the back key and never reset, so later presses
     * skip the scene and antivirus-guide steps and go straight to the two-press exit.
     */
    public boolean rateShown = false;
    public ActivityResultHandler activityResultHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Registers an update listener and starts a check; the listener is kept in updateListener so
     * onDestroy can remove it.
     */
    public final void checkUpdate() {
        updateChecker = ServiceManager.getInstance().createInstance(UpdateChecker.class);
        updateChecker.addListener(this, updateListener = (updateBean, result) -> {
            // Only a result of 1 with a non-null bean is acted on: update type 1 always shows the
            // dialog, type 2 shows it only when isCheckUpdateApp allows, and other types are
            // ignored. Both paths record the check time before showing.
            if (result == 1 && updateBean != null) {
                int updatetype = updateBean.getUpdatetype();
                if (updatetype == 1 || updatetype == 2) {
                    if (updateBean.getUpdatetype() == 2) {
                        if (updateChecker.isCheckUpdateApp()) {
                            updateChecker.updateCheckUpdateTime();
                            new UpdateAppDialog(this, updateBean).show();
                        }
                    } else {
                        updateChecker.updateCheckUpdateTime();
                        new UpdateAppDialog(this, updateBean).show();
                    }
                }
            }
        });
        updateChecker.checkUpdate(1);
    }

    /**
     * Runs the back-key steps in order and returns true when one of them consumed the press. It
     * goes back to tab 0, offers the rate dialog, tries a back scene or the antivirus guide, then
     * applies a two-press exit. Example on tab 0 with nothing else to show: a press at 10000 ms
     * shows the toast; a second at 11500 is within 2000 ms and exits, while one at 12500 shows the
     * toast again.
     */
    public boolean handleBackPressed() {
        if (currentPage != 0) {
            tabLayout.getTabAt(0).select();
            return true;
        }

        UserStatus userStatus = ServiceManager.getInstance().createInstance(UserStatus.class);
        if (userStatus.shouldShowRateUs()) {
            rateShown = true;
            RateUsDialog.showDialog(this);
            return true;
        }

        AppConfig appConfig = ServiceManager.getInstance().createInstance(AppConfig.class);
        // A non-empty scene list means only the back scene is tried; the antivirus guide is
        // offered only when the scene list is empty.
        if (!appConfig.getSceneList().isEmpty()) {
            if (!rateShown && sceneManager.tryShow("back")) {
                return true;
            }
        } else if (!rateShown && userStatus.shouldShowAntivirusGuide()) {
            new GuideAntivirusDialog(this, true).show(true, false);
            return true;
        }

        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, getString(R.string.next_to_exit));
            lastBackPressTime = now;
            return true;
        }

        if (!backHandled) {
            exitApp();
            return true;
        }

        return false;
    }

    /**
     * The "lock" source jumps to page 2 and returns before page_index is read. The notification
     * source opens the notification list and still reads page_index. A null intent keeps the
     * existing currentPage.
     */
    public final void handleIntent(Intent intent) {
        tabLayout.showRedPosition();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if (!StringUtils.isEmpty(from) && "lock".equals(from)) {
                viewPager.setCurrentItem(2);
                currentPage = 2;
                return;
            } else if (!StringUtils.isEmpty(from) && "NotificationManger".equals(from)) {
                Intent intentList = new Intent(this, NotificationListActivity.class);
                intentList.putExtra("from", "notification");
                startActivity(intentList);
            }
            // A missing page_index gives 0, so an intent without it returns to the first page.
            currentPage = intent.getIntExtra("page_index", 0);
        }
        viewPager.setCurrentItem(currentPage);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Runs on every resume, so each return picks a fresh animation and logs a new show event;
     * nothing is shown when ads are disabled or the ad URL is empty.
     */
    public final void refreshAd() {
        AppConfig appConfig = ServiceManager.getInstance().createInstance(AppConfig.class);
        if (!appConfig.isAdEnabled() || TextUtils.isEmpty(appConfig.getAdUrl())) {
            return;
        }

        // 随机选择一组动画资源
        int index = new Random().nextInt(6) + 1;

        // nextInt(6) gives 0 to 5, so index is 1 to 6; for example 3 loads assets from
        // ad/anim3/images and ad/anim3/data.json.
        ivAd.setImageAssetsFolder("ad/anim" + index + "/images");
        ivAd.setAnimation("ad/anim" + index + "/data.json");
        ivAd.setRepeatCount(ValueAnimator.INFINITE);
        ivAd.playAnimation();

        AdAnalytics.logShow(String.valueOf(index));

        // Replaces any earlier click listener; the lambda captures this call's index, so the click
        // event reports the same animation as the show event.
        ivAd.setOnClickListener(v -> {
            WebViewActivity.start(HomeActivity.this, appConfig.getAdUrl(), "福利");
            AdAnalytics.logClick(String.valueOf(index));
        });
    }

    @SuppressLint("CheckResult")
    public final void onTabSelected(int index) {
        // Set as the tab layout's listener in onCreate; every index goes on to selectPage.
        if (index == 0) {
            selectPage(index);
        } else {
            selectPage(index);
        }
    }

    /**
     * Moves the pager to index without a scroll animation and moves the tab indicator to match;
     * returns early while the pager or its adapter is not yet set.
     */
    public final void selectPage(int index) {
        if (viewPager == null)
            return;
        viewPager.setCurrentItem(index, false);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) viewPager.getAdapter();
        if (adapter == null)
            return;
        adapter.getItem(index);

        if (tabAnimView != null)
            tabAnimView.animateTo(index, false);
    }

    public final void recordAppLaunch() {
        // The count is kept in shared preferences under intoHome and grows by one per call; a
        // missing value reads as 0, so the first call stores 1.
        int launchCount = UtilsSp.getInt("intoHome", 0) + 1;
        UtilsSp.putInt("intoHome", launchCount);
        if (AppWidgetInfoReceiver.shouldUpdate(this, false)) {
            AppWidgetInfoReceiver.update(this);
        }
    }

    public void exitApp() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1000 with RESULT_OK reaches the handler; any other result, or one
        // arriving before onCreate created the handler, is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && activityResultHandler != null) {
            activityResultHandler.onResultOk();
        }
    }

    /**
     * Order matters here: the adapter must be set before handleIntent moves the pager, and the
     * scene listener is added before the main_create request so it is in place for the reply.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 初始化全局服务
        ServiceInitializer initializer = ServiceManager.getInstance().createInstance(ServiceInitializer.class);
        initializer.init(this, getSupportFragmentManager());
        // 获取当前 Intent（用于处理页面跳转）
        Intent intent = getIntent();
        // Screen width converted from pixels to dp, sent as a value with the create event.
        int width = UtilsSize.pxToDp(this, UtilsSize.getScreenWidth(this));
        // 上报主页面创建事件
        EventLogger.log("native_toolbox", "main_create", width, 0);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setListener(this::onTabSelected);
        }
        // 初始化 Fragment 列表
        fragments.add(MainFragment.newInstance("home"));

        if (!ThemeUtils.isMainTheme()) {
            llRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.blueMain));
        }

        // 初始化底部导航容器（ViewPager）
        viewPager = findViewById(R.id.view_pager);

        // 添加更多页面
        fragments.add(MoreFragment.newInstance("home"));

        // 创建 ViewPager 的适配器（行为参数为 1）
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The adapter holds the same fragments list, not a copy;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state.
        viewPager.setAdapter(mainPagerAdapter);
        // 添加页面切换监听器
        viewPager.addOnPageChangeListener(pageChangeListener);
        // 让 TabLayout 自动与 ViewPager 双向绑定
        tabLayout.attachViewPager(viewPager, true);
        // 绑定动画 TabView 到 TabLayout（实现切换效果）
        tabLayout.attachTabAnimView(tabAnimView);
        // 统一处理 Intent 参数
        handleIntent(intent);
        // 预加载两个页面（防止页面被销毁重建）
        viewPager.setOffscreenPageLimit(2);
        // 创建 ActivityResultHandler（用于处理跳转结果）
        activityResultHandler = ServiceManager.getInstance().createInstance(ActivityResultHandler.class);
        // 创建场景管理器并触发 main_create 场景
        sceneManager = ServiceManager.getInstance().createInstance(SceneManager.class);
        // The listener is tied to this activity and removed in onDestroy.
        sceneManager.addListener(this, sceneListener);
        sceneManager.request("main_create");
        StatusBarUtils.setImage(this, mIvDrawerTop, R.drawable.bg_cehualan);
        // Starts the update check; onDestroy removes the listener stored here and assumes this
        // call has run.
        checkUpdate();
        recordAppLaunch();
        // The permission-center entry in the drawer shows only when AppConfig enables it.
        tvPermissionCenter.setVisibility(ServiceManager.getInstance().createInstance(AppConfig.class).isPermissionCenterEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // No null check: updateChecker and updateListener are set by checkUpdate during onCreate.
        updateChecker.removeListener(updateListener);
        if (sceneManager != null) {
            // Both scene steps are skipped when onCreate never created the manager.
            sceneManager.release();
            sceneManager.removeListener(sceneListener);
        }
        // Frees the promo animation view through LottieUtils before the superclass tears the
        // activity down.
        LottieUtils.release(ivAd);
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through handleBackPressed; a false return, or any other key, gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-applies page selection for intents delivered to an instance that already exists.
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新启用启动页服务
        CMLogicFactory.getInstance().createInstance(ISplashMgr.class).setEnable(true);
        refreshAd();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({ R.id.tv_rate_us, R.id.tv_contact_us, R.id.tv_permission_center, R.id.tv_privacy,
            R.id.tv_term_of_service })
    public void onViewClicked(View view) {
        // Each drawer entry opens its own screen or dialog; the contact entry opens AboutActivity.
        switch (view.getId()) {
            case R.id.tv_rate_us:
                RateUsDialog.showDialog(this);
                break;
            case R.id.tv_contact_us:
                AboutActivity.start(this);
                break;
            case R.id.tv_permission_center:
                // 跳转到权限中心页面
                UtilsLog.log("privacy", "click", null);
                PermissionListActivity.start(this);
                break;
            case R.id.tv_privacy:
                PolicyNavigator.openPrivacy(this);
                break;
            case R.id.tv_term_of_service:
                PolicyNavigator.openTerms(this);
                break;
        }
    }

    @Override
    public void initViews() {
        // 向 DrawerLayout 添加监听器
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                // Marking the drawer panel clickable makes it consume taps, so they do not reach
                // the content behind it.
                view.setClickable(true);
            }

            @Override
            public void onDrawerSlide(View view, float offset) {
            }

            @Override
            public void onDrawerStateChanged(int state) {
            }

            @Override
            public void onDrawerClosed(View view) {
            }
        });

        // 给 ViewPager 添加页面切换监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面滚动时触发
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // 页面选择后触发（用户切换到新页面时）
            @Override
            public void onPageSelected(int position) {
                // fragments.get throws for a position past the end of the list; the catch then
                // names the tab from the position alone.
                try {
                    // 获取当前的 Fragment
                    Fragment currentFragment = fragments.get(position);

                    // Position 0 always logs main, whatever fragment is there.
                    if (currentFragment instanceof MainFragment || position == 0) {
                        // 首页 - 使用常规 main
                        TabAnalytics.logTab("main");
                    } else if (currentFragment instanceof MoreFragment) {
                        // 工具页 - 使用常规 toolbox
                        TabAnalytics.logTab("toolbox");
                    } else {
                        TabAnalytics.logTab("me");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (position == 0) {
                        TabAnalytics.logTab("main");
                    } else if (position == 1) {
                        TabAnalytics.logTab("toolbox");
                    } else if (position == 2) {
                        // In the fallback, page 2 logs hot or me depending on AppConfig, page 3
                        // logs me, and higher positions log nothing.
                        if (ServiceManager.getInstance().createInstance(AppConfig.class).isHotEnabled()) {
                            TabAnalytics.logTab("hot");
                        } else {
                            TabAnalytics.logTab("me");
                        }
                    } else if (position == 3) {
                        TabAnalytics.logTab("me");
                    }
                }

                // 让 TabLayout 同步选中当前页面对应的 Tab
                tabLayout.getTabAt(position).select();

                // 更新当前页面索引
                currentPage = position;
            }

            // 页面滚动状态变化时触发
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Pager adapter over a caller-supplied fragment list that shows and hides fragments instead of
     * letting the pager remove them.
     */
    public static class MainPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;
        public List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm, List<Fragment> list, int behavior) {
            super(fm, behavior);
            // Keeps the caller's list, so HomeActivity's fragments and this adapter see the same
            // entries.
            this.fragments = list;
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // super adds or reattaches the fragment; a separate transaction then shows it in case
            // destroyItem hid it earlier.
            Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
            try {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.show(fragment);
                // commitAllowingStateLoss lets this run even after state was saved; any exception
                // from the transaction is dropped and the fragment is returned anyway.
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object object) {
            // This takes the list entry at position i rather than object, so the list must not be
            // reordered while pages are attached.
            Fragment fragment = this.fragments.get(i);
            try {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                // super is not called, so the fragment is only hidden and stays in the fragment
                // manager until instantiateItem shows it again.
                transaction.hide(fragment);
                // Like instantiateItem, this commits even after state was saved and drops any
                // exception.
                transaction.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

}
