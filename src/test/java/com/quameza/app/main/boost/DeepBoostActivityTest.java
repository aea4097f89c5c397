/*
 * Tests memory boost and the permission flow around deep boost. A shadow ActivityManager reports
 * fixed process sizes, and setUp lists four running processes with only two installed packages, so
 * each scan finds the same two apps. Helpers drive the activity lifecycle, read its totals and
 * rows, count float windows, grant permissions through shadows and collect started intents. Later
 * tests check the accessibility guide, the guide animation and where each FixItem type sends the
 * user.
 */
package com.quameza.app.main.boost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.os.Process;
import android.provider.Settings;
import android.view.*;

import com.airbnb.lottie.LottieTask;
import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.FixItem;
import com.quameza.app.core.accessibilityservice.impl.AccessibilityServices;
import com.quameza.app.main.permission.*;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** Apps com.a (11 MB) and com.b (12 MB) run; this app and a daemon are left out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeepBoostActivityTest.MemoryShadow.class)
public class DeepBoostActivityTest {
    /**
     * Gives each process a Dalvik PSS of its pid times 1024 KB, so pid 11 reports 11264 KB, shown
     * as 11 MB.
     */
    @Implements(ActivityManager.class)
    public static class MemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = pids[i] * 1024;
            }
            return infos;
        }
    }

    Application app = RuntimeEnvironment.getApplication();
    ActivityManager am = app.getSystemService(ActivityManager.class);

    @Before
    public void setUp() {
        // Only these two are installed; the processes of this app and of daemon have no installed
        // package.
        for (String pkg : new String[]{"com.a", "com.b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        shadowOf(am).setProcesses(Arrays.asList(proc("com.a", 11), proc("com.b", 12), proc(app.getPackageName(), 13), proc("daemon", 14)));
    }

    static ActivityManager.RunningAppProcessInfo proc(String pkg, int pid) {
        return new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[]{pkg});
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    ActivityController<DeepBoostActivity> scan() {
        // The activity is only created at first, so the button can be checked as disabled before
        // any scan. The remaining lifecycle calls and 1000 ms of looper time let the scan finish.
        ActivityController<DeepBoostActivity> c = Robolectric.buildActivity(DeepBoostActivity.class,
                new Intent(app, DeepBoostActivity.class).putExtra("from", "tool")).create();
        assertFalse(c.get().button.isEnabled());
        c.start().postCreate(null).resume().visible();
        idle(1000);
        return c;
    }

    /**
     * Joins the value, its unit and the button state. With both apps selected this gives 23, MB
     * and true, since 11 MB plus 12 MB is 23 MB.
     */
    static String total(DeepBoostActivity a) {
        return a.tvValue.getText() + "" + a.tvSymbolPercent.getText() + a.button.isEnabled();
    }

    static DeepBoostActivity.ViewHolder row(DeepBoostActivity a, int position) {
        return (DeepBoostActivity.ViewHolder) a.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Counts window-manager views that hold the float progress text, which are the float windows
     * still shown.
     */
    long floatWindows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        return wm.getViews().stream().filter(v -> v.findViewById(R.id.tv_float_progress) != null).count();
    }

    void accessibilityOn() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccessibilityServices.class).flattenToString());
    }

    /**
     * Turns on the accessibility service, allows usage stats for this app and lets it draw
     * overlays.
     */
    void grantAll() {
        accessibilityOn();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
    }

    boolean logged(String line) {
        return ShadowLog.getLogsForTag("CMLog").stream().anyMatch(l -> l.msg.equals(line));
    }

    @Test
    public void boostKillsAppsThenResult() {
        Robolectric.buildActivity(BoostActivity.class, new Intent(app, BoostActivity.class).putExtra("from", "main")).setup();
        idle(1000);
        // The shadow keeps the last package passed to killBackgroundProcesses, so com.b is killed
        // after com.a. The result screen then opens with optimize_type 1.
        assertEquals("com.b", shadowOf(am).getBackgroundPackage());
        assertEquals(1, next().getIntExtra("optimize_type", -1));
    }

    @Test
    public void scanAndSelection() {
        DeepBoostActivity a = scan().get();
        assertEquals("2", a.tvCount.getText().toString());
        assertEquals("23MBtrue", total(a));
        // The header check box clears every selection, giving 0B and a disabled button.
        a.ivCheckBox.performClick();
        assertEquals("0Bfalse", total(a));
        idle(100);
        // Recycler position 1 holds adapter item 0, com.b. Position 0 holds no app, and the larger
        // app is listed first.
        assertEquals("com.b 12MB", row(a, 1).tvAppName.getText() + " " + row(a, 1).tvSize.getText());
        row(a, 1).ivCheckBox.performClick();
        assertEquals("12MBtrue", total(a));
        assertEquals(Arrays.asList(a.adapter.getItem(0)), a.selectedItems);
        // Pressing the header box again selects all items.
        a.ivCheckBox.performClick();
        assertEquals(a.adapter.getItems(), a.selectedItems);
    }

    @Test
    public void buttonGuidesLogsAndEmptyResult() {
        DeepBoostActivity a = scan().get();
        a.button.performClick();
        // With no permission, the button shows a guidance dialog whose button opens settings for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_guidance_button).performClick();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(settings, 0, null);
        // Returning with nothing granted logs nothing. With accessibility and usage granted but no
        // overlay, the result logs the optimize line, and the next guidance asks with request code
        // 274.
        assertFalse(logged("optimize accessibility"));
        grantAll();
        ShadowSettings.setCanDrawOverlays(false);
        shadowOf(a).receiveResult(settings, 0, null);
        assertTrue(logged("optimize accessibility"));
        a.button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_guidance_button).performClick();
        assertEquals(274, shadowOf(a).getNextStartedActivityForResult().requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // Both rows are selected after the scan, so these clicks clear them, and the button leads
        // straight to the result with optimize_type 5.
        row(a, 1).ivCheckBox.performClick();
        row(a, 2).ivCheckBox.performClick();
        a.button.performClick();
        assertEquals(5, next().getIntExtra("optimize_type", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void floatWindowThenCourseAnim() throws Exception {
        grantAll();
        ActivityController<DeepBoostActivity> c = scan();
        // the float window's start reaches onNewIntent only in this launch mode
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager().getActivityInfo(c.get().getComponentName(), 0).launchMode);
        shadowOf(app).clearNextStartedActivities();
        // With every permission granted, the button adds one float window, and back does not
        // finish the activity while the run lasts.
        c.get().button.performClick();
        assertEquals(1, floatWindows());
        c.get().onBackPressed();
        assertFalse(c.get().isFinishing());
        // After 2000 ms the run has started an intent. Delivering it through onNewIntent removes
        // the float window, opens the next screen with type 5 and finishes.
        idle(2000);
        c.newIntent(next());
        idle(1000);
        assertEquals(0, floatWindows());
        assertEquals(5, next().getIntExtra("type", -1));
        assertTrue(c.get().isFinishing());
    }

    /**
     * Drains every started intent and keeps each action, or the simple class name when there is
     * none, in a sorted set, so order and repeats are not checked.
     */
    String started() {
        TreeSet<String> all = new TreeSet<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            all.add(i.getAction() != null ? i.getAction() : i.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        return String.join(" ", all);
    }

    GuideAccessibilityActivity guide() {
        return Robolectric.buildActivity(GuideAccessibilityActivity.class).setup().get();
    }

    @Test
    public void accessibilityGuide() {
        GuideAccessibilityActivity a = guide(), b = guide();
        // The next button of one guide goes home; of the two guides created, only one guide-show
        // line is logged.
        b.onViewClicked(b.findViewById(R.id.iv_next));
        assertEquals("HomeActivity", started());
        assertEquals(1, ShadowLog.getLogsForTag("CMLog").stream().filter(l -> l.msg.endsWith("guide show")).count());
        a.onViewClicked(a.findViewById(R.id.bt_action));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started());
        // Once the service is enabled, the open guide notices within 1000 ms and returns home. A
        // back press on a guide also goes home.
        accessibilityOn();
        idle(1000);
        assertEquals("HomeActivity", started());
        guide().onBackPressed();
        assertEquals("HomeActivity", started());
    }

    @Test
    public void guideAnimCloses() {
        // Runs Lottie tasks inline so the animation loads synchronously in the test.
        LottieTask.EXECUTOR = Runnable::run;
        GuideAnimActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<GuideAnimActivity> c = Robolectric.buildActivity(GuideAnimActivity.class, intent).create();
        // Back is ignored before the activity starts. Once visible, it closes itself within 7000
        // ms, and a tap on its content closes it at once.
        c.get().onBackPressed();
        assertFalse(c.get().isFinishing());
        c.start().resume().visible();
        idle(7000);
        assertTrue(c.get().isFinishing());
        GuideAnimActivity a = Robolectric.buildActivity(GuideAnimActivity.class, intent).create().get();
        a.findViewById(R.id.rel_content).performClick();
        assertTrue(a.isFinishing());
    }

    View view;

    /**
     * Runs a FixItem of the given type against the shared view and returns what it started.
     */
    String fix(String type) {
        new FixItem(type, 0, "", "").onClick(view);
        return started();
    }

    @Test
    public void fixItems() {
        view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        String overlay = " " + Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
        // Without overlay permission, the first three types open their settings page together with
        // the overlay page, while battery optimisation opens only its own page. Once overlays are
        // allowed, AutoStart opens the guide animation with accessibility settings, and an unknown
        // type starts nothing.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS + overlay, fix("AutoStart"));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS + overlay, fix("UsageAccess"));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS + overlay, fix("AccessNotifications"));
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, fix("IgnoreBatteryOptimization"));
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals("GuideAnimActivity " + Settings.ACTION_ACCESSIBILITY_SETTINGS, fix("AutoStart"));
        assertEquals("", fix("Other"));
    }
}
