/*
 * Shows a list of tool entries and sends each tap to the matching feature screen. The generated
 * binding fills the TextView fields and sends all fifteen clickable ids to onViewClicked, which
 * switches on the view id. Nine entries first go through PermissionGate and act only when its
 * callback reports success; the other six log a click event and open their screen directly. Four
 * entries ask the inherited shouldShowResult whether a result is due, and pass the same code to
 * showResult when it is.
 */
package com.quameza.app.main.morefunction;

import app.core.BaseFragment;
import app.core.LockService;
import app.core.PermissionGate;
import app.core.ServiceManager;
import app.core.StatEvents;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cm.lib.utils.UtilsLog;

import com.quameza.app.main.alike.ALikeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.main.lock.AppLockActivity;
import com.quameza.app.main.lock.AppLockGuideActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.privatephoto.PrivatePhotoActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.inter.phone.cleaner.master.app.R;

/**
 * 更多功能
 */
public class MoreFragment extends BaseFragment {

    /**
     * Set by MoreFragment_ViewBinding and set back to null by its unbind; the clickable ids that
     * have no field here are still wired to onViewClicked.
     */
    @BindView(R.id.tv_boost)
    public TextView mTvBoost;
    @BindView(R.id.tv_clean)
    public TextView mTvClean;
    @BindView(R.id.tv_deep_boost)
    public TextView mTvDeepBoost;
    @BindView(R.id.tv_battery)
    public TextView mTvBattery;
    @BindView(R.id.tv_cooler)
    public TextView mTvCooler;
    @BindView(R.id.tv_deep_clean)
    public TextView mTvDeepClean;
    @BindView(R.id.tv_notification_cleaner)
    public TextView mTvNotificationCleaner;
    @BindView(R.id.tv_app_manager)
    public TextView mTvAppManager;
    @BindView(R.id.tv_wechat_cleaner)
    public TextView mTvWechatCleaner;
    @BindView(R.id.tv_video_cleaner)
    public TextView mTvVideoCleaner;

    /**
     * Stores the caller's source label under the "from" key in the fragment's argument Bundle,
     * where the framework keeps it if it recreates the fragment.
     */
    public static MoreFragment newInstance(String from) {

        Bundle args = new Bundle();
        args.putString("from", from);
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdView(view);
    }

    public void initAdView(View rootView) {
        FrameLayout adView = rootView.findViewById(R.id.ad_view);
        View adBottomView = rootView.findViewById(R.id.ad_bottom);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id listed in the OnClick annotation; if one is missing,
        // the binding throws when it is created.
        return R.layout.activity_more;
    }

    /**
     * Every listed id reaches this single handler through the generated binding; an id only does
     * something if the switch has a case for it.
     */
    @OnClick({R.id.tv_alike, R.id.tv_download_clean, R.id.tv_notification_app_lock, R.id.tv_video_cleaner, R.id.tv_wechat_cleaner, R.id.tv_deep_boost, R.id.tv_deep_clean, R.id.tv_app_manager, R.id.tv_cooler, R.id.tv_battery, R.id.tv_boost, R.id.tv_clean, R.id.tv_notification_cleaner, R.id.tv_private_photo,R.id.tv_space_clean})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_space_clean:
                // The feature opens only inside the callback and only when success is true. No
                // case uses allDenied or allGranted, and every path in the lambda returns null.
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickSpaceClean();
                        SpaceCleanActivity.start(getActivity());
                    }
                    return null;
                });
                break;
            case R.id.tv_private_photo:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickPrivatePhoto();
                        PrivatePhotoActivity.start(getActivity());
                    }
                    return null;
                });
                break;
            case R.id.tv_alike:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickAlike();
                        ALikeActivity.start(getActivity());
                    }
                    return null;
                });
                break;
            case R.id.tv_download_clean:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickDownloadClean();
                        DownLoadCleanActivity.start(getActivity());
                    }
                    return null;
                });
                break;
            case R.id.tv_notification_app_lock:
                StatEvents.clickNotificationAppLock();
                // The route depends on whether LockService holds a secret answer. An empty or null
                // answer opens the guide screen; otherwise the lock screen opens with 4. This
                // entry skips the permission gate.
                LockService service = ServiceManager.getInstance().createInstance(LockService.class);
                String secretAnswerStr = service.getSecretAnswer();
                if (TextUtils.isEmpty(secretAnswerStr)) {
                    AppLockGuideActivity.start(getActivity());
                } else {
                    AppLockActivity.start(getActivity(), 4);
                }
                break;
            case R.id.tv_video_cleaner:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        // These two log through UtilsLog under "more" instead of StatEvents, and
                        // open through the inherited startFunctionActivity with the source "tool".
                        UtilsLog.log("more", "shortvideo", null);
                        startFunctionActivity(VideoCleanActivity.class, "tool");
                    }
                    return null;
                });
                break;
            case R.id.tv_wechat_cleaner:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        UtilsLog.log("more", "weixin", null);
                        startFunctionActivity(WeChatCleanActivity.class, "tool");
                    }
                    return null;
                });
                break;
            // App manager, notification cleaner, battery, boost and cooler also open without the
            // permission gate.
            case R.id.tv_app_manager:
                StatEvents.clickAppManager();
                UninstallAppActivity.start(getActivity());
                break;
            case R.id.tv_notification_cleaner:
                StatEvents.clickNotificationCleaner();
                // The intent is built by hand to put "tool" under the "from" extra, the same
                // source label the other entries pass as an argument.
                Intent intent = new Intent(getActivity(), NotificationListActivity.class);
                intent.putExtra("from", "tool");
                startActivity(intent);
                break;
            case R.id.tv_battery:
                StatEvents.clickBattery();
                // Battery and cooler both open CourseAnimActivity and differ only in the type
                // code: 3 here and 2 for cooler.
                CourseAnimActivity.start(getActivity(), 3, "tool");
                break;
            case R.id.tv_boost: {
                StatEvents.clickBoost();
                // Code 1 goes to both shouldShowResult and showResult; when no result is due, the
                // boost screen opens instead. The braces only scope the case, and the break
                // follows them.
                if (shouldShowResult(1)) {
                    showResult(1);
                } else {
                    startFunctionActivity(BoostActivity.class, "tool");
                }
            }
            break;
            case R.id.tv_clean:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickClean();
                        // The early return skips the junk clean screen when a result for code 0 is
                        // shown; it leaves only the lambda, not onViewClicked.
                        if (shouldShowResult(0)) {
                            showResult(0);
                            return null;
                        }
                        startFunctionActivity(JunkCleanActivity.class, "tool");
                    }
                    return null;
                });
                break;
            case R.id.tv_cooler:
                StatEvents.clickCooler();
                CourseAnimActivity.start(getActivity(), 2, "tool");
                break;
            case R.id.tv_deep_boost:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickDeepBoost();
                        // Same pattern as clean with code 5: the result if one is due, otherwise
                        // the deep boost screen.
                        if (shouldShowResult(5)) {
                            showResult(5);
                            return null;
                        }
                        startFunctionActivity(DeepBoostActivity.class, "tool");
                    }
                    return null;
                });
                break;
            case R.id.tv_deep_clean:
                PermissionGate.Companion.check(getActivity(), (success, allDenied, allGranted) -> {
                    if (success) {
                        StatEvents.clickDeepClean();
                        // Same pattern with code 4, falling back to the deep clean screen.
                        if (shouldShowResult(4)) {
                            showResult(4);
                            return null;
                        }
                        startFunctionActivity(DeepCleanActivity.class, "tool");
                    }
                    return null;
                });
                break;
            default:
                break;
        }
    }
}
