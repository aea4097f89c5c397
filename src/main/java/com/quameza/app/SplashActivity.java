/*
 * Splash screen built on CMSplashActivity: it supplies the ad container, policy and permission
 * texts and callbacks, and records in MMKV under SHOULD_SHOW_DIALOG_KEY whether the policy dialog
 * still has to appear. The denied, rationale, agree and refuse callbacks each clear that flag, and
 * once it is false, onCreate goes straight to goToMain. goToMain starts the home screen, can open
 * a follow-up screen chosen by the launching intent's scene extra, and finishes the splash.
 */
package com.quameza.app;

import app.core.ActivityRouter;
import core.AliveService;
import app.core.AppConfig;
import core.PermissionText;
import core.PolicyAgreeHandler;
import app.core.PolicyNavigator;
import core.PrivacyModule;
import app.core.SceneManager;
import core.SceneResolver;
import app.core.ServiceManager;
import core.StatReporter;
import app.core.StatusBarUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.utils.UtilsAlive;
import cm.lib.utils.UtilsInstall;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsMMkv;
import cm.lib.utils.UtilsPermissions;
import cm.lib.utils.UtilsSp;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.tool.CMSplashActivity;

import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

public class SplashActivity extends CMSplashActivity {
    /**
     * MMKV flag that defaults to true, so a first launch shows the policy dialog; it is cleared in
     * four callbacks and read by both isShowPolicyAlert and onCreate.
     */
    private static final String SHOULD_SHOW_DIALOG_KEY = "should_show_dialog";
    /**
     * SharedPreferences flag that keeps the splash-ad "should_show" log to one write per install.
     */
    private static final String HAS_PRINT_SPLASH_AD_LOG_KEY = "has_print_splash_ad_log";

    @BindView(R.id.fl_ad)
    public FrameLayout mFlAd;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Keeps the background load in onResume to once per activity instance.
     */
    public boolean bgShown;
    /**
     * Copied from the launching intent's "from" extra and forwarded to the home screen.
     */
    public String fromSource;
    public boolean shouldLogAdShow = false;

    @Override
    public long getDelayTime() {
        return 2500;
    }

    @Override
    public ViewGroup getContainer() {
        // The ButterKnife-bound fl_ad frame, which is null until ButterKnife.bind runs in
        // onCreate.
        return mFlAd;
    }

    @Override
    public boolean isShowPolicyAlert() {
        return UtilsMMkv.getBoolean(SHOULD_SHOW_DIALOG_KEY, true);
    }

    @Override
    public String getSplashAdKey() {
        return "splash_ad";
    }

    @Override
    public void requestAd() {
    }

    @Override
    public void goToMain() {
        // If the splash manager consumes the intent, the splash finishes without starting the home
        // screen.
        if (CMLogicFactory.getInstance().createInstance(ISplashMgr.class).dealIntent(getIntent())) {
            finish();
            return;
        }

        if (getIntent() != null) {
            fromSource = getIntent().getStringExtra("from");
        }

        final String fromScene = getIntent().getStringExtra("intent_extra_scene");
        Intent intent = new Intent(this, ActivityRouter.resolve(this, HomeActivity.class));
        intent.putExtra("from", fromSource);
        // The pull scene mapped to type 2 below gets page_index 2 here, so the home screen handles
        // it and the type-2 branch does nothing.
        if (!TextUtils.isEmpty(fromScene) && fromScene.equals("pull_baidu")) {
            intent.putExtra("page_index", 2);
        }
        // CLEAR_TASK is set only when the current task can't be reused. NEW_TASK is then added
        // with addFlags, so it keeps any CLEAR_TASK already set, and Android honours CLEAR_TASK
        // only together with NEW_TASK.
        if (!PolicyNavigator.canReuseTask()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // The local "from" holds the area extra and is distinct from getFrom(), which the checks
        // below use for the launch source.
        final String from = getIntent().getStringExtra("intent_extra_area");
        final String path = getIntent().getStringExtra("intent_extra_from");
        // For a launch from the notification with a scene, the alive notification is refreshed and
        // the scene is reported.
        if (!TextUtils.isEmpty(fromScene) && "notification".equals(getFrom())) {
            AliveService aliveService = ServiceManager.get().createInstance(AliveService.class);
            UtilsAlive.updateNotification(this, aliveService.getNotification());
            StatReporter.report(fromScene, getFrom(), from, path);
        }

        // A follow-up screen opens only when a scene is present and none of
        // PermissionText.permissions is missing. For example, "pull_video" maps to 3, which opens
        // VideoCleanActivity and reports "video".
        if (!TextUtils.isEmpty(fromScene) && UtilsPermissions.getLackedPermissions(this, PermissionText.permissions).size() == 0) {
            int type;
            switch (fromScene) {
                case "page_install": type = 1; break;
                case "pull_install": type = 0; break;
                case "pull_baidu": type = 2; break;
                case "pull_video": type = 3; break;
                default: type = -1; break;
            }
            switch (type) {
                case 0:
                // Both install scenes open the security scan in a new, cleared task, with
                // from=alert and the original scene passed along.
                case 1: {
                    Intent safeIntent = new Intent(this, SecurityScanActivity.class);
                    safeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    safeIntent.putExtra("from", "alert");
                    safeIntent.putExtra("scene", fromScene);
                    startActivity(safeIntent);
                    break;
                }
                case 2: {
                    // Opened on the home page through page_index
                    break;
                }
                case 3: {
                    startActivity(new Intent(this, VideoCleanActivity.class));
                    StatReporter.report("video", getFrom(), from, path);
                    break;
                }
                default: {
                    // "page_charge" from the notification always uses animation type 3 with source
                    // "notification"; any other unmapped scene gets its type from SceneResolver,
                    // with source "alert".
                    if ("page_charge".equals(fromScene) && "notification".equals(getFrom())) {
                        CourseAnimActivity.start(this, 3, fromScene, "notification");
                        break;
                    }
                    CourseAnimActivity.start(this, ServiceManager.get().createInstance(SceneResolver.class).resolveType(fromScene), fromScene, "alert");
                    break;
                }
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The splash finishes on every path that reaches here, whether or not a follow-up screen
        // was started.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // SceneManager init also runs in HApplication.loadConfig.
        ServiceManager.get().createInstance(SceneManager.class).init();

        TextView service = findViewById(R.id.tv_service);
        TextView agree = findViewById(R.id.tv_agree);
        TextView noAgree = findViewById(R.id.tv_no_agree);

        // Only the background image is shown; onResume loads the image only while it is visible.
        mIvBg.setVisibility(View.VISIBLE);
        mIvIcon.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvSubTitle.setVisibility(View.GONE);

        // When an earlier run already cleared the flag, navigation happens at once instead of
        // waiting for the policy callbacks.
        if (!UtilsMMkv.getBoolean(SHOULD_SHOW_DIALOG_KEY, true)) {
            goToMain();
        }
    }

    @Override
    public String[] getPermissions() {
        // An empty array, so no runtime permissions are requested.
        return new String[0];
    }

    @Override
    public SpannableString getPermissionDialogContent() {
        return PermissionText.permissionDialogContent();
    }

    @Override
    public SpannableString getPolicyDialogContent() {
        return PermissionText.policyDialogContent();
    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        // Denial still clears the dialog flag and continues to the splash ad, so refusing
        // permissions does not block start-up; onPermissionRation below does the same.
        UtilsMMkv.putBoolean(SHOULD_SHOW_DIALOG_KEY, false);
        onSplashPermissionGet();
    }

    @Override
    public void onPermissionRation(List<String> permissions) {
        UtilsMMkv.putBoolean(SHOULD_SHOW_DIALOG_KEY, false);
        onSplashPermissionGet();
    }

    @Override
    public void onSplashPermissionGet() {
        // True only for install type 1 when nothing has been logged yet. The flag is written
        // before the log so that later launches skip it.
        shouldLogAdShow = UtilsInstall.getInstallType() == 1 && !UtilsSp.getBoolean(HAS_PRINT_SPLASH_AD_LOG_KEY, false);
        if (shouldLogAdShow) {
            UtilsSp.putBoolean(HAS_PRINT_SPLASH_AD_LOG_KEY, true);
            UtilsLog.log("splash_ad", "should_show", null);
        }

        showSplashAd();
    }

    @Override
    public void onUserAgreePolicy() {
        // Clears the dialog flag, runs the agree handler with the application, and starts
        // PrivacyModule, which HApplication starts at launch only when agreement already exists.
        UtilsMMkv.putBoolean(SHOULD_SHOW_DIALOG_KEY, false);
        PolicyAgreeHandler handler = ServiceManager.getInstance().createInstance(PolicyAgreeHandler.class);
        handler.onAgreed(ServiceManager.getApplication());
        ServiceManager.get().createInstance(PrivacyModule.class).init();
    }

    @Override
    public void onUserRefusePolicy() {
        UtilsMMkv.putBoolean(SHOULD_SHOW_DIALOG_KEY, false);
        AppConfig appConfig = ServiceManager.get().createInstance(AppConfig.class);
        // AppConfig decides whether refusing the policy closes the splash or continues to the home
        // screen.
        if (appConfig.isQuitWhenRefuse()) {
            finish();
        } else {
            goToMain();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on the first resume, so later resumes don't reload the background.
        if (bgShown) {
            return;
        }
        if (mIvBg != null && mIvBg.getVisibility() == View.VISIBLE) {
            // Loads bg_splash_b into mIvBg only while it is visible, which onCreate ensures.
            StatusBarUtils.loadBackground(this, mIvBg, R.drawable.bg_splash_b);
        }
        bgShown = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
