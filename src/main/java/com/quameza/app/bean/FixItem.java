/*
 * One entry in a list of fixable settings. The type string is its identity: it drives equals,
 * hashCode, toString and the onClick dispatch. onClick logs and reports the type, then opens the
 * matching system settings page; for auto-start, usage access and notification access it also
 * either opens the app detail page or requests a permission, and for auto-start it can instead
 * show a guide animation.
 */
package com.quameza.app.bean;

import app.core.AccessibilityHelper;
import core.FixLogger;
import core.FixReporter;
import app.core.NotificationContract;
import core.RomUtils;
import app.core.ServiceManager;
import core.SettingsLauncher;
import core.SettingsOpener;
import app.core.ToastUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quameza.app.main.permission.GuideAnimActivity;

public class FixItem {
    public String type; // 类型
    public int res;     // 图标
    public String title; // 标题
    public String sub;   // 副文本

    public FixItem(String type, int res, String title, String sub) {
        this.type = type;
        this.res = res;
        this.title = title;
        this.sub = sub;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FixItem) {
            // TextUtils.equals treats two null types as equal, which matches hashCode returning 0
            // for null.
            return TextUtils.equals(this.type, ((FixItem) obj).type);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }

    @Override
    public String toString() {
        return type;
    }

    public void onClick(View view) {
        FixLogger.log(type);
        FixReporter.report(type);
        // Type must be non-null here, because a switch on a null String throws
        // NullPointerException. Unknown types are logged and reported but open nothing.
        switch (type) {
            case "AutoStart":
                ServiceManager.get().createInstance(AccessibilityHelper.class).openAccessibilitySettings(view.getContext());
                // After accessibility settings open, the guide animation is shown if
                // ToastUtils.isOverlayGranted() is true. Otherwise, ROMs flagged by RomUtils get
                // the app detail page and the rest get a permission request with code 273, which
                // needs the view's context to be an Activity.
                if (ToastUtils.isOverlayGranted()) {
                    GuideAnimActivity.start(view.getContext());
                } else {
                    if (RomUtils.needsSpecialGuide()) {
                        SettingsOpener.openAppDetail(view.getContext());
                    } else {
                        ToastUtils.requestPermission((Activity) view.getContext(), 273);
                    }
                }
                break;
            case "UsageAccess":
                SettingsLauncher.openUsageSettings(view.getContext());
                if (RomUtils.needsSpecialGuide()) {
                    SettingsOpener.openAppDetail(view.getContext());
                } else {
                    ToastUtils.requestPermission((Activity) view.getContext(), 273);
                }
                break;
            case "AccessNotifications":
                ServiceManager.get().createInstance(NotificationContract.class).openNotificationSettings(view.getContext());
                if (RomUtils.needsSpecialGuide()) {
                    SettingsOpener.openAppDetail(view.getContext());
                } else {
                    ToastUtils.requestPermission((Activity) view.getContext(), 273);
                }
                break;
            case "IgnoreBatteryOptimization":
                // The battery entry only opens the settings page, with no follow-up.
                SettingsLauncher.openBatterySettings(view.getContext());
                break;
        }
    }
}
