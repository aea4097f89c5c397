/*
 * Tests HApplication startup and provides helpers that other tests import statically. The helpers
 * give the app instance, write or delete the config file and reload it, advance the main looper,
 * search "CMLog" lines, list the pages started, and grant storage permission. The tests check what
 * onCreate records and starts, how the notification buttons route to the splash or toggle the
 * flashlight, and that coming back after a long absence shows the splash.
 */
package com.quameza.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.core.*;
import cm.lib.core.im.CMAliveService;
import cm.lib.utils.UtilsMMkv;
import cm.lib.utils.UtilsSp;
import cm.logic.CMLogicFactory;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.config.ConfigMgr;
import cm.logic.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HApplicationTest {
    public static HApplication app() {
        return (HApplication) RuntimeEnvironment.getApplication();
    }

    /** The config file (null: none), loaded as the app does. */
    public static void config(String json) {
        File file = new File(app().getFilesDir(), ConfigMgr.CONFIG_FILE);
        // A write error becomes an assertion failure, so a test never continues with a stale file.
        if (json == null) file.delete();
        else try (FileWriter w = new FileWriter(file)) { w.write(json); } catch (IOException e) { throw new AssertionError(e); }
        app().loadConfig(false);
    }

    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    public static boolean logged(String line) {
        // Matches whole messages. An event appears as category, event and JSON joined by spaces,
        // for example "open pull_clean {...}" from StatReporter.
        return ShadowLog.getLogsForTag("CMLog").stream().anyMatch(l -> l.msg.equals(line));
    }

    /** Pages started since the last call ("ask": permission request). */
    public static String opened() {
        String names = "";
        // getNextStartedActivity pops the newest intent first, so prepending gives oldest-first
        // order, such as "Home SecurityScan". The package and a trailing "Activity" are stripped
        // from the class name, and an intent without a component becomes "ask".
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            names = (i.getComponent() == null ? "ask" : i.getComponent().getClassName().replaceAll(".*\\.|Activity$", "")) + " " + names;
        return names.trim();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void startRunsModulesAndConfig() {
        // The manifest's application is HApplication, so its onCreate has already run. It marks
        // the first open, records today's midnight as the first time, and leaves the device id
        // unset before consent.
        assertTrue(UtilsSp.getBoolean("first_open", false));
        assertEquals(DateUtil.getTimeMillisForToday(0, 0, 0), UtilsSp.getLong("first_time", 0));
        assertNull(UtilsSp.getString("device_id", null));
        assertNotNull(HApplication.mBoxDatabase);
        assertTrue(logged("app active"));
        idle(2000);
        // After 2 s the keep-alive service has been started and its notification uses the ongoing
        // channel.
        assertEquals(CMAliveService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals("com.inter.phone.cleaner.master.app.ongoing", CMAliveService.sNotification.getChannelId());
        // Loading a config with permission_center on starts a service again; once the file is
        // deleted and reloaded, none is started. The final assertion shows the flag still reads as
        // on after the file is removed.
        config("{'permission_center':true}");
        idle(2000);
        assertNotNull(shadowOf(app()).getNextStartedService());
        config(null);
        idle(2000);
        assertNull(shadowOf(app()).getNextStartedService());
        assertTrue(ServiceManager.get().createInstance(AppConfig.class).isPermissionCenterEnabled());
    }

    @Test
    public void notificationButtons() {
        // A fake camera with a flash unit, so the flashlight button can turn the torch on.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", camera);
        String action = "com.inter.phone.cleaner.master.app.action.notification.";
        // The broadcast is limited to this package, and the suffix of the action picks the button.
        app().sendBroadcast(new Intent(action + "clean").setPackage(app().getPackageName()));
        idle(0);
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals("pull_clean", splash.getStringExtra("intent_extra_scene"));
        // Marks the consent dialog as answered, so the splash routes straight to Home.
        UtilsMMkv.putBoolean("should_show_dialog", false);
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertEquals("Home", opened());
        assertTrue(logged("open pull_clean {\"entry\":\"notification\"}"));
        assertTrue(logged("bar click {\"from\":\"clean\"}"));
        app().sendBroadcast(new Intent(action + "flashlight").setPackage(app().getPackageName()));
        idle(0);
        // The flashlight button opens no page. It stores its state in the "flashlight" preferences
        // and switches the torch on.
        assertEquals("", opened());
        assertTrue(app().getSharedPreferences("flashlight", 0).getBoolean("open", false));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
    }

    /** onCreate sets the splash manager up with a 5000 ms timeout. */
    @Test
    public void returningAfterTheTimeoutShowsTheSplash() {
        // A plain page goes to the background twice. After a 1 s absence, resuming starts nothing.
        // After 6 s, which is past the 5000 ms timeout, resuming starts SplashActivity, and the
        // splash manager accepts that intent.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause().stop();
        idle(1000);
        page.restart().resume();
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        page.pause().stop();
        idle(6000);
        page.restart().resume();
        Intent splash = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(CMLogicFactory.getInstance().createInstance(ISplashMgr.class).dealIntent(splash));
    }
}
