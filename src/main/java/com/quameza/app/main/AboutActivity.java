/*
 * Shows the about screen, with the app name, a version string prefixed with "v" and a contact
 * line, plus two hidden actions reached by tapping the logo quickly. The logo listener keeps a
 * running tap count in clickCount and lastClickTime. At one count it shows a fixed app-info
 * message, and at a later one it switches on local logging. AboutActivity_ViewBinding fills the
 * view fields from the layout and routes every listed button to onClick.
 */
package com.quameza.app.main;

import app.core.ActivityRouter;
import app.core.BaseActivity;
import app.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.utils.UtilsApp;
import cm.logic.utils.UtilsLogic;

import com.inter.phone.cleaner.master.app.R;

import java.text.MessageFormat;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_app_logo)
    public ImageView mIvAppLogo;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.tv_app_version)
    public TextView mTvAppVersion;
    @BindView(R.id.tv_about_us)
    public TextView mTvAboutUs;
    @BindView(R.id.sw_lock)
    public SwitchCompat swLock;
    @BindView(R.id.sw_charge)
    public SwitchCompat swCharge;
    @BindView(R.id.sw_scene)
    public SwitchCompat swScene;

    /**
     * Number of logo taps so far in the current burst, each within 1000 ms of the one before; it
     * returns to 0 after a slower tap or once local logging is turned on.
     */
    public int clickCount = 0;

    /**
     * Wall-clock time in ms of the previous logo tap; starts at 0, so the very first tap always
     * counts as slow.
     */
    public long lastClickTime = 0;

    public static void start(Context context) {
        // The class to launch comes from ActivityRouter.getTargetClass with this screen's class as
        // the key, not from AboutActivity directly.
        context.startActivity(new Intent(context, ActivityRouter.getTargetClass(context, AboutActivity.class)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null));
        String version = UtilsApp.getMyAppVersionName(this);
        mTvAppName.setText(getString(R.string.app_name));
        // For example a version name of 1.2.3 is shown as v1.2.3.
        mTvAppVersion.setText(String.format("v%s", version));
        mTvAboutUs.setText(String.format("%s\n%s", getText(R.string.contact_us), "support@mail.example"));

        // Rapid taps on the logo: 5 shows app info, 8 turns on local logging
        mIvAppLogo.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // The first tap of a burst only records its time, so the count reaches 5 on the sixth
            // fast tap and 8 on the ninth; a gap of 1000 ms or more starts over from 0.
            if (currentTime - lastClickTime < 1000) {
                clickCount++;
                if (clickCount == 5) {
                    showAppInfo();
                } else if (clickCount == 8) {
                    enableLocalLog();
                    // Without this reset the count would run past 8 and neither branch would fire
                    // again until a slow tap.
                    clickCount = 0;
                }
            } else {
                clickCount = 0;
            }
            // Stored on every tap, so the 1000 ms window is measured between neighbouring taps,
            // not from the start of the burst.
            lastClickTime = currentTime;
        });
    }

    public final void enableLocalLog() {
        // The flag is set through UtilsLogic with this activity as context, then a toast confirms
        // it.
        UtilsLogic.setIsLocalLogOn(this, true);
        ToastUtils.showToast(this, "本地log已打开");
    }

    public final void showAppInfo() {
        // MessageFormat fills the three numbered placeholders with the fixed strings in order,
        // giving a three-line message.
        ToastUtils.showMessage(MessageFormat.format("app:{0}\napplicationId:{1}\nserver:{2}",
                "clean_k3OTHERCampaign_1",
                "com.inter.phone.cleaner.master.app",
                "server.example"
        ));
    }

    @OnClick({ R.id.bt_pull_boost, R.id.bt_pull_battery, R.id.bt_pull_clean, R.id.bt_pull_network,
            R.id.bt_pull_wifi, R.id.bt_pull_cool, R.id.bt_pull_install, R.id.bt_pull_uninstall,
            R.id.bt_page_boost, R.id.bt_page_battery, R.id.bt_page_clean, R.id.bt_page_network,
            R.id.bt_page_wifi, R.id.bt_page_cool, R.id.bt_page_install, R.id.bt_page_uninstall,
            R.id.bt_tips_boost, R.id.bt_tips_battery, R.id.bt_tips_clean, R.id.bt_tips_network,
            R.id.bt_tips_wifi, R.id.bt_tips_cool })
    public void onClick(View view) {
    }
}
