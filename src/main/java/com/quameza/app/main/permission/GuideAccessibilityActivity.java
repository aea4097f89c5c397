/*
 * Shows a screen that asks the user to turn on the app's accessibility service and then moves on
 * to the home screen. The action button goes straight home if the service is already enabled.
 * Otherwise it creates an AccessibilityHelper, registers this activity and its listener with it,
 * and requests the service; the listener's completion callback then leads home. Skip, back and
 * completion all go through navigateHome, which also finishes this screen. A stored flag records
 * that the screen has been shown, so the first display is reported only once.
 */
package com.quameza.app.main.permission;

import app.core.ActivityRouter;
import app.core.AccessibilityHelper;
import app.core.AccessibilityListener;
import app.core.BaseActivity;
import app.core.ServiceManager;
import app.core.ServiceUtils;
import app.core.StatsReporter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cm.lib.utils.UtilsSp;

import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;
import com.quameza.app.main.HomeActivity;
import com.inter.phone.cleaner.master.app.R;

/**
 * 服务开启引导
 */
public class GuideAccessibilityActivity extends BaseActivity {

    /**
     * Created only when the action button is pressed while the service is off, so it can still be
     * null in onDestroy.
     */
    public AccessibilityHelper permissionHelper;

    public AccessibilityListener accessibilityListener = new AccessibilityListener() {
        @Override
        public void onComplete() {
            // Detaches this activity from the helper before navigateHome finishes it, so the
            // helper no longer refers to the closing screen.
            permissionHelper.setActivity(null);
            navigateHome();
        }
    };

    @OnClick({R.id.iv_next, R.id.bt_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                StatsReporter.logSkipClick();
                navigateHome();
                break;
            case R.id.bt_action:
                // When the service is already on there is nothing to request, and the else branch
                // goes home directly.
                if (!ServiceUtils.isServiceEnabled(this, AccessibilityServices.class)) {
                    StatsReporter.logOpenClick();
                    UtilsSp.putBoolean("guide_click", true);
                    permissionHelper = ServiceManager.getInstance().createInstance(AccessibilityHelper.class);
                    // The listener and activity are registered before requestAccessibility, so the
                    // completion can reach this screen.
                    permissionHelper.addListener(this, accessibilityListener);
                    permissionHelper.setActivity(this);
                    permissionHelper.requestAccessibility();
                } else {
                    navigateHome();
                }
                break;
        }
    }

    /**
     * Returns false until initViews has run once on any launch, because only initViews writes this
     * flag.
     */
    public static boolean isGuideAccessed(Context context) {
        return UtilsSp.getBoolean("guide_access", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_accessibility;
    }

    @Override
    public void initViews() {
        // The flag is read before it is written below, so the first-show event fires only on the
        // very first display.
        if (!isGuideAccessed(this)) {
            StatsReporter.logFirstShow();
        }
        UtilsSp.putBoolean("guide_access", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the activity reference and the listener are removed, so a later completion cannot
        // call navigateHome on a destroyed screen.
        if (permissionHelper != null) {
            permissionHelper.setActivity(null);
            permissionHelper.removeListener(accessibilityListener);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The home screen is started after the default back handling, so back leads home rather
        // than to an earlier screen.
        navigateHome();
    }

    @Override
    public void onStart() {
        getWindow().setStatusBarColor(0xff0f7fe7);
        super.onStart();
    }

    /**
     * The target class goes through ActivityRouter.resolve before the Intent is built; finish
     * keeps this guide off the back stack.
     */
    public final void navigateHome() {
        Intent intent = new Intent(this, ActivityRouter.resolve(this, HomeActivity.class));
        startActivity(intent);
        finish();
    }
}
