/*
 * Sets up the app process: the static block loads native code when the class is first initialized,
 * and onCreate publishes the instance, registers it with ServiceManager and, in the main process
 * only, starts storage, the notification contract, the alive service, the splash manager and the
 * privacy, task and stat modules. loadConfig applies the fetched config JSON and then repeats the
 * alive-service and storage start-up, followed by SceneManager init. getBoxDatabase lazily builds
 * one shared database from the published instance, so it relies on onCreate having run first.
 */
package com.quameza.app;

import core.AliveService;
import core.Analytics;
import app.core.AppConfig;
import core.BoxDatabase;
import core.NativeLoader;
import app.core.NotificationContract;
import core.PrivacyModule;
import app.core.SceneManager;
import app.core.ServiceManager;
import core.StatModule;
import core.StorageModule;
import core.TaskModule;
import app.core.Tracker;

import android.content.BroadcastReceiver;

import cm.lib.utils.UtilsAlive;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsPermissions;
import cm.lib.utils.UtilsSp;
import cm.lib.utils.UtilsSystem;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.tool.CMApplication;
import cm.logic.utils.CMInitConfig;
import cm.logic.utils.DateUtil;

import com.quameza.app.main.lock.SecretGuardActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HApplication extends CMApplication {
    /**
     * Assigned at the start of onCreate and null before then; getBoxDatabase passes it to
     * BoxDatabase.build.
     */
    public static HApplication instance;
    public static HApplication getInstance() {
        return instance;
    }
    public static volatile BoxDatabase mBoxDatabase;
    public static BoxDatabase getBoxDatabase() {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops two threads that both saw null from building it twice.
        if (mBoxDatabase == null) {
            synchronized (HApplication.class) {
                if (mBoxDatabase == null) {
                    mBoxDatabase = BoxDatabase.build(instance, "box.db");
                    mBoxDatabase.setWriteAheadLogging(true);
                }
            }
        }
        return mBoxDatabase;
    }
    public AliveService aliveService;

    @Override
    public CMInitConfig getInitConfig() {
        return new CMInitConfig(true,
                "config.example", "YOUR_APP_SECRET",
                "OTHER", "campaign_1", "clean_k3",
                false);
    }

    @Override
    public void loadConfig(boolean isRemote) {
        JSONObject data = CMLogicFactory.getInstance().createInstance(IConfigMgr.class).getConfig();

        // When the config manager has nothing, the method returns here, so AppConfig is not
        // applied and the alive service and modules are not started again.
        if (data == null) return;

        AppConfig config = ServiceManager.get().createInstance(AppConfig.class);
        config.init();
        config.applyConfig(data);

        // Also called from onCreate, and each call reassigns the aliveService field.
        startAliveService();
        initCoreModules();
        ServiceManager.get().createInstance(SceneManager.class).init();
    }

    static {
        // Runs once, during class initialization, before onCreate.
        NativeLoader.load();
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so that base-class start-up and any getBoxDatabase call
        // already see a non-null instance.
        instance = this;
        ServiceManager.setApplication(this);
        UtilsJson.addFactory(ServiceManager.get());
        super.onCreate();
        // Other processes skip this block and only run the Tracker and Analytics setup below.
        if (UtilsSystem.isMainProcess(this)) {
            initCoreModules();
            // The presenter builds the alive notification, so it is set up first.
            ServiceManager.get().createInstance(NotificationContract.class).init();
            startAliveService();
            ISplashMgr splashMgr = CMLogicFactory.getInstance().createInstance(ISplashMgr.class);
            splashMgr.init(5000L);
            // SecretGuardActivity is handed to the splash manager as a custom activity.
            List<Class> customActivityList = new ArrayList<>();
            customActivityList.add(SecretGuardActivity.class);
            splashMgr.setCustomActivityList(customActivityList);

            // Without prior agreement the privacy module is not started here;
            // SplashActivity.onUserAgreePolicy starts it once the user agrees.
            if (UtilsPermissions.hasUserAgreePolicy()) {
                ServiceManager.get().createInstance(PrivacyModule.class).init();
            }
            ServiceManager.get().createInstance(TaskModule.class).init();
            ServiceManager.get().createInstance(StatModule.class).init();

            // The flag defaults to false, so this branch runs on the first launch and then never
            // again. first_time stores today's 00:00:00 in millis. The flag is written before the
            // package scan, so a scan failure, whose exception is swallowed, is not retried.
            boolean firstOpen = UtilsSp.getBoolean("first_open", false);
            if (!firstOpen) {
                UtilsSp.putBoolean("first_open", true);
                UtilsSp.putLong("first_time", DateUtil.getTimeMillisForToday(0, 0, 0));
                try {
                    ServiceManager.get().createInstance(NotificationContract.class).scanPackages(getPackageManager());
                } catch (Exception e) {
                }
            }
        }
        // Runs in every process, unlike the block above.
        Tracker.init();
        Analytics.setChannel("");
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Any exception from the platform call, such as unregistering a receiver that was never
        // registered, is swallowed and the caller continues.
        try {
            super.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void requestAd() {
    }

    /**
     * Obtains AliveService and passes its notification to UtilsAlive to run it as a foreground
     * service. It is called from both onCreate and loadConfig.
     */
    public final void startAliveService() {
        aliveService = ServiceManager.get().createInstance(AliveService.class);
        UtilsAlive.startForegroundService(this, 2000L, aliveService.getNotification(), true);
    }

    /**
     * Shared by onCreate and loadConfig, and currently starts only the StorageModule.
     */
    public final void initCoreModules() {
        StorageModule module = ServiceManager.get().createInstance(StorageModule.class);
        module.init();
    }
}
