/*
 * Builds an UpdateBean from the config's update JSON when its version_code exceeds the installed
 * code, and hands it to every listener, with null when there is no update. isCheckUpdateApp and
 * updateCheckUpdateTime read and write a stored timestamp around a check.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsSp;

import org.json.JSONObject;

/**
 * Update check from the config's "update" entry: a version code above the installed one is an
 * update. Type 1 asks every time, type 2 at most once a day (isCheckUpdateApp).
 */
public class UpdateChecker extends CMObserver<UpdateListener> {
    public void checkUpdate(int isResult) {
        JSONObject data = ServiceManager.get().createInstance(AppConfig.class).update;
        UpdateBean bean = null;
        // optInt gives 0 for a missing key, so an entry without version_code never counts as
        // newer; e.g. installed 41 and config 42 is an update.
        if (data != null && data.optInt("version_code") > installedVersionCode()) {
            bean = new UpdateBean();
            bean.updatetype = data.optInt("updatetype");
            bean.version = data.optString("version");
            bean.content = data.optString("content");
            bean.url = data.optString("url");
        }
        UpdateBean result = bean;
        // The caller's flag passes through only with an update; without one, listeners get 0 next
        // to the null bean.
        notifyListener(l -> l.onUpdateResult(result, result != null ? isResult : 0));
    }

    public boolean isCheckUpdateApp() {
        // With no stored time, the default 0 makes the first call true; after
        // updateCheckUpdateTime it stays false for a day.
        return System.currentTimeMillis() - UtilsSp.getLong("check_update_time", 0) > DateUtils.DAY_IN_MILLIS;
    }

    public void updateCheckUpdateTime() {
        UtilsSp.putLong("check_update_time", System.currentTimeMillis());
    }

    public static int installedVersionCode() {
        Context context = ServiceManager.getApplication();
        // A failed lookup gives 0, so any positive version_code in the config then counts as an
        // update.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static class UpdateBean {
        public int updatetype;
        public String version;
        public String content;
        public String url;

        public int getUpdatetype() {
            return updatetype;
        }
    }
}
