// Stand-in for the cm.logic SDK, which is not published: ISplashMgr. When the app comes back to the
// foreground after timeoutMs in the background, is enabled, and the activity coming up is not in the
// custom list, it starts the launcher activity over it with EXTRA_FROM_BACKGROUND.
package cm.logic.core.splash;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import cm.lib.CMLibFactory;

import java.util.ArrayList;
import java.util.List;

public class SplashMgr implements ISplashMgr, Application.ActivityLifecycleCallbacks {
    public static final String EXTRA_FROM_BACKGROUND = "cm_splash_from_background";
    private Application mApplication;
    private long mTimeout;
    private boolean mEnable = true;
    private List<Class> mCustomActivities = new ArrayList<>();
    private int mStarted;
    private boolean mInBackground;
    private long mBackgroundAt;

    @Override
    public void init(long timeoutMs) {
        mTimeout = timeoutMs;
        Application app = CMLibFactory.getApplication();
        if (mApplication != app) {
            if (mApplication != null) mApplication.unregisterActivityLifecycleCallbacks(this);
            mApplication = app;
            mStarted = 0;
            mInBackground = false;
            mEnable = true;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void setCustomActivityList(List<Class> list) {
        mCustomActivities = list;
    }

    @Override
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean dealIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_FROM_BACKGROUND, false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStarted++ > 0 || !mInBackground) return;
        mInBackground = false;
        boolean timedOut = SystemClock.elapsedRealtime() - mBackgroundAt >= mTimeout;
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (!timedOut || !mEnable || launch == null || mCustomActivities.contains(activity.getClass())) return;
        ComponentName launcher = launch.getComponent();
        if (launcher == null || launcher.getClassName().equals(activity.getClass().getName())) return;
        activity.startActivity(new Intent().setComponent(launcher).putExtra(EXTRA_FROM_BACKGROUND, true));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mStarted == 0 && !activity.isChangingConfigurations()) {
            mInBackground = true;
            mBackgroundAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
