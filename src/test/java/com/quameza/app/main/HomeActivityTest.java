/*
 * Drives the home screen under Robolectric: each test launches it with a remote config given as
 * JSON, and sometimes a start intent. It then clicks views, sends back keys or selects tabs, and
 * checks which screen, dialog, toast or log line follows. All helpers share the main looper, so
 * each action is followed by idle(0) before the started intent or latest dialog is read.
 */
package com.quameza.app.main;

import static com.quameza.app.HApplicationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.inter.phone.cleaner.master.app.R.id.*;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.*;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import app.core.*;
import cm.lib.utils.UtilsSp;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.HApplication;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.update.UpdateAppDialog;
import com.quameza.app.main.widget.RateUsDialog;
import com.quameza.app.receiver.AppWidgetInfoReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Launches a fresh home screen. The static mBoxDatabase is cleared first so a second launch in
     * the same test does not reuse the first one's value, and the config is applied before the
     * activity is built.
     */
    HomeActivity home(String json, Intent... intent) {
        HApplication.mBoxDatabase = null;
        config(json);
        // Only the first intent is used; with none, Robolectric supplies its default intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent.length > 0 ? intent[0] : null).setup().get();
        idle(0);
        return home;
    }

    static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle(0);
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Clicks each view in turn and joins what opened() reports after each click. A click that
     * opens nothing adds only spaces, so in drawerEntries the rate-us click, which shows a dialog,
     * leaves just "About".
     */
    static String clicks(HomeActivity home, int... ids) {
        String names = "";
        for (int id : ids) {
            home.findViewById(id).performClick();
            idle(0);
            names += " " + opened();
        }
        return names.trim();
    }

    /**
     * Calls onKeyDown directly with a back key-down event, so the activity's own back handling
     * runs without window dispatch.
     */
    static void back(HomeActivity home) {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    @Test
    public void drawerEntries() {
        HomeActivity home = home("{}");
        assertEquals(View.GONE, home.tvPermissionCenter.getVisibility());
        assertEquals("About", clicks(home, tv_rate_us, tv_contact_us));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertEquals(PolicyNavigator.PRIVACY_URL, click(home, tv_privacy).getStringExtra("url"));
        assertEquals(PolicyNavigator.TERMS_URL, click(home, tv_term_of_service).getStringExtra("url"));
        click(home, tv_title);
        // The drawer slides open over time, so its scroller is stepped 40 times with 20 ms of
        // looper time between steps, 800 ms in all, before its state is read.
        for (int i = 0; i < 40; i++, idle(20)) home.drawerLayout.computeScroll();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // A second launch with permission_center set shows the entry, which leads to
        // PermissionList.
        home = home("{'permission_center':true}");
        assertEquals(View.VISIBLE, home.tvPermissionCenter.getVisibility());
        assertEquals("PermissionList", clicks(home, tv_permission_center));
    }

    @Test
    public void backKeyOrder() {
        HomeActivity home = home("{}");
        // From the second tab, the first back returns to tab 0, the next shows the antivirus
        // guide, the third only warns with a toast and the fourth finishes.
        home.tabLayout.getTabAt(1).select();
        back(home);
        assertEquals(0, home.viewPager.getCurrentItem());
        back(home);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideAntivirusDialog);
        back(home);
        assertEquals(home.getString(R.string.next_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
        // On a second launch in the same test, the first back press on the home tab shows the rate
        // dialog rather than the guide.
        home = home("{}");
        back(home);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
    }

    @Test
    public void extrasAndTabSwitches() throws Exception {
        // from=lock opens on page index 2, page_index selects that pager page directly, and
        // from=NotificationManger forwards at once to a screen started with from=notification.
        HomeActivity first = home("{}", new Intent().putExtra("from", "lock"));
        assertEquals(2, first.currentPage);
        // later starts from the splash reach onNewIntent only in this launch mode
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, first.getPackageManager().getActivityInfo(first.getComponentName(), 0).launchMode);
        assertEquals(1, home("{}", new Intent().putExtra("page_index", 1)).viewPager.getCurrentItem());
        HomeActivity home = home("{}", new Intent().putExtra("from", "NotificationManger"));
        assertEquals("notification", shadowOf(app()).getNextStartedActivity().getStringExtra("from"));
        // Each tab switch logs its name and repaints the status bar in that tab's color.
        home.tabLayout.getTabAt(1).select();
        assertTrue(logged("tab toolbox"));
        assertEquals(ContextCompat.getColor(home, R.color.blueMain), home.getWindow().getStatusBarColor());
        home.tabLayout.getTabAt(0).select();
        assertTrue(logged("tab main"));
        assertEquals(ContextCompat.getColor(home, R.color.bg_main_color), home.getWindow().getStatusBarColor());
    }

    @Test
    public void updateDialog() {
        // Update type 1 with a higher version code shows the update dialog and stores the check
        // time. Type 2 shows nothing new, so the latest dialog stays the one dismissed above.
        home("{'update':{'updatetype':1,'version_code':99,'version':'2.0'}}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        assertTrue(UtilsSp.getLong("check_update_time", 0) > 0);
        ShadowDialog.getLatestDialog().dismiss();
        home("{'update':{'updatetype':2,'version_code':99}}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scenePopups() {
        // Each name in scene_list has its own popup: main at launch, back on the first back press,
        // and animation after a clean scene fires, here given 3000 ms of looper time.
        HomeActivity home = home("{'scene_list':['main','back','animation']}");
        assertEquals("main", home.scenePopDialog.scene);
        home.scenePopDialog.dismiss();
        idle(0);
        assertNull(home.scenePopDialog);
        back(home);
        assertEquals("back", home.scenePopDialog.scene);
        ServiceManager.get().createInstance(SceneManager.class).triggerScene("clean");
        idle(3000);
        assertEquals("animation", home.scenePopDialog.scene);
        // the back scene shows once a run: the next presses reach the exit check
        home.scenePopDialog.dismiss();
        back(home);
        assertEquals(home.getString(R.string.next_to_exit), ShadowToast.getTextOfLatestToast());
        assertNull(home.scenePopDialog);
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void adBanner() throws Exception {
        // Without ad_enable the banner gets no click listener.
        assertFalse(home("{}").ivAd.hasOnClickListeners());
        HomeActivity home = home("{'ad_enable':true,'ad_url':'https://ad.example/'}");
        // The animation composition loads off the main thread, so the loop sleeps real time and
        // drains the looper until one is set, at most 200 rounds. The click then opens the
        // configured ad url.
        for (int i = 0; i < 200 && home.ivAd.getComposition() == null; i++, idle(10)) Thread.sleep(10);
        assertNotNull(home.ivAd.getComposition());
        assertEquals("https://ad.example/", click(home, iv_ad).getStringExtra("url"));
    }

    @Test
    public void homeTiles() {
        // A widget is bound before launch so its memory line can be read after the tiles are used.
        AppWidgetManager widgets = AppWidgetManager.getInstance(app());
        int widget = shadowOf(widgets).createWidget(AppWidgetInfoReceiver.class, R.layout.layout_app_widget);
        HomeActivity home = home("{}");
        // Before storage is granted, the centre button only asks for it.
        assertEquals("ask", clicks(home, iv_inside_circle));
        grantStorage();
        // Tiles four and five both lead to CourseAnim.
        assertEquals("JunkClean Boost DeepClean CourseAnim CourseAnim WeChatClean SecurityScan",
                clicks(home, iv_inside_circle, fl_1, fl_2, fl_3, fl_4, fl_5, fl_6));
        MainFragment main = (MainFragment) home.fragments.get(0);
        // The main fragment's inner pager shows no indicator and cannot be swiped.
        assertEquals(View.INVISIBLE, main.mLlIndicator.getVisibility());
        assertTrue(main.mViewPager.isNoScroll());
        TextView memory = shadowOf(widgets).getViewFor(widget).findViewById(tv_widget_memory);
        assertTrue(memory.getText().toString().matches("内存占用 \\d+%"));
    }

    @Test
    public void toolTiles() {
        HomeActivity home = home("{}");
        // Once storage is granted, each tool opens its own screen. Battery and cooler both go to
        // CourseAnim, and app lock goes to its guide while no answer is stored.
        assertEquals("ask", clicks(home, tv_clean));
        grantStorage();
        assertEquals("JunkClean Boost DeepClean DeepBoost CourseAnim CourseAnim"
                + " WeChatClean VideoClean NotificationList UninstallApp AppLockGuide"
                + " DownLoadClean ALike PrivatePhoto SpaceClean",
                clicks(home, tv_clean, tv_boost, tv_deep_clean, tv_deep_boost, tv_battery, tv_cooler,
                        tv_wechat_cleaner, tv_video_cleaner, tv_notification_cleaner, tv_app_manager,
                        tv_notification_app_lock, tv_download_clean, tv_alike, tv_private_photo, tv_space_clean));
        // Once a value is stored under "answer", the app lock entry opens AppLock itself.
        UtilsSp.putString("answer", "蓝色");
        assertEquals("AppLock", clicks(home, tv_notification_app_lock));
    }
}
