/*
 * Robolectric tests of the app lock. They cover the secret question screen in save mode
 * (save_or_open 102) and check mode (101), the guide and the More tile that lead into the lock
 * flow, and the lock list switch. They also cover the watcher, which is fed foreground events
 * through the shadow UsageStatsManager and must start the check screen for a locked package. setUp
 * clears the unlocked app and the watcher's running and topApp fields and turns click debounce
 * back on, so each test starts from the same state. The helpers guard, front and layout drive the
 * screens, and clicksOn and layout are public static so other tests reuse them.
 */
package com.quameza.app.main.lock;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppLockService;
import app.core.LockService;
import app.core.ServiceManager;

import butterknife.internal.DebouncingOnClickListener;

import cm.lib.utils.UtilsSp;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.main.morefunction.MoreFragment;
import com.quameza.app.main.result.CompletePageActivityOld;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    Application app = RuntimeEnvironment.getApplication();
    LockService lock = ServiceManager.get().createInstance(LockService.class);
    String question;

    // ButterKnife's click debounce, left off by tests that did not idle
    public static void clicksOn() throws Exception {
        // The field is static, so it is read by reflection and set with a null receiver; otherwise
        // a second performClick in the same test could be dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void setUp() throws Exception {
        clicksOn();
        // Clears an unlock left by an earlier test, so a locked package is asked for again.
        lock.unlockedApp = null;
        AppLockService watcher = ServiceManager.get().createInstance(AppLockService.class);
        watcher.running = false;
        watcher.topApp = null;
        // The question at index 2 of secret_pop_list, which matches the popup row at child index 2
        // that the save test clicks.
        question = app.getResources().getStringArray(R.array.secret_pop_list)[2];
    }

    /**
     * Opens the secret question screen with the given intent, types the answer and presses save;
     * the caller checks whether the activity finished.
     */
    SecretGuardActivity guard(Intent intent, String answer) {
        SecretGuardActivity a = Robolectric.buildActivity(SecretGuardActivity.class, intent).setup().get();
        a.answerInput.setText(answer);
        a.saveButton.performClick();
        return a;
    }

    void front(String pkg) throws Exception {
        // Each event is stamped one ms before now, and the 2 ms sleep keeps consecutive events
        // strictly later than the previous one. The looper is then advanced 600 ms of simulated
        // time so the watcher's posted work can see the event.
        Thread.sleep(2);
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        ShadowLooper.idleMainLooper(600, MILLISECONDS);
    }

    /**
     * Measures and lays out the list at exactly 1200 by 1200 px so it creates its rows, then
     * returns the child at that index; this is the visible child, not the adapter position, and it
     * is null when fewer rows exist.
     */
    public static View layout(RecyclerView rv, int index) {
        int size = View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 1200, 1200);
        return rv.getChildAt(index);
    }

    @Test
    public void saveModeStoresPickedQuestionAndAnswer() {
        // Save mode with an empty answer must keep the screen open and leave the save button on
        // the gray background.
        SecretGuardActivity a = guard(new Intent(app, SecretGuardActivity.class).putExtra("save_or_open", 102), "");
        assertFalse(a.isFinishing());
        assertEquals(R.drawable.bg_btn_ccc, shadowOf(a.saveButton.getBackground()).getCreatedFromResId());
        // Clicking the question opens the popup; 300 ms of simulated time lets it show before its
        // list is laid out.
        a.requestTextView.performClick();
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertTrue(a.popupWindow.isShowing());
        layout(a.popupWindow.getContentView().findViewById(R.id.rv_pop_window), 2).performClick();
        assertEquals(question, a.requestTextView.getText().toString());
        assertFalse(a.popupWindow.isShowing());
        a.answerInput.setText("蓝色");
        // Any non-empty answer switches the save button to the active background.
        assertEquals(R.drawable.bg_rate_us_button, shadowOf(a.saveButton.getBackground()).getCreatedFromResId());
        a.saveButton.performClick();
        assertTrue(a.isFinishing());
        // The picked question is stored under the key "request", and the answer must be readable
        // through LockService.
        assertEquals(question, UtilsSp.getString("request", ""));
        assertEquals("蓝色", lock.getSecretAnswer());
    }

    @Test
    public void checkModeUnlocksOnRightAnswer() {
        UtilsSp.putString("request", question);
        UtilsSp.putString("answer", "蓝色");
        // Check mode for the package com.x.game with a wrong answer must toast and stay open.
        SecretGuardActivity a = guard(new Intent(app, SecretGuardActivity.class).putExtra("save_or_open", 101).putExtra("package_name", "com.x.game"), "红色");
        assertEquals("密保问题验证失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.answerInput.setText("蓝色");
        a.saveButton.performClick();
        assertTrue(a.isFinishing());
        // The right answer finishes the screen and records the package as unlocked.
        assertEquals("com.x.game", lock.unlockedApp);
    }

    @Test
    public void guideSetsQuestionThenTileOpensLockList() {
        // An empty stored answer; the guide's button then starts the question screen, and guard
        // drives it with the captured intent.
        UtilsSp.putString("answer", "");
        AppLockGuideActivity g = Robolectric.buildActivity(AppLockGuideActivity.class).setup().get();
        g.findViewById(R.id.bt_set_secret).performClick();
        guard(shadowOf(g).getNextStartedActivity(), "蓝色");
        assertEquals("蓝色", lock.getSecretAnswer());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoreFragment more = new MoreFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        more.getView().findViewById(R.id.tv_notification_app_lock).performClick();
        assertEquals(AppLockActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedAppAsksUntilUnlockedAndGone() throws Exception {
        // A launcher entry so the lock list of type 4 shows exactly one row, for com.x.game; the
        // empty locked_apps means its switch click locks it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "com.x.game";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.nonLocalizedLabel = "游戏";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        UtilsSp.putString("locked_apps", "");
        AppLockActivity a = Robolectric.buildActivity(AppLockActivity.class, new Intent(app, AppLockActivity.class).putExtra("type", 4)).setup().get();
        layout(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.sw_lock).performClick();
        assertTrue(lock.getLockedApps().contains("com.x.game"));
        // The game coming to the foreground must start the question screen in check mode (101).
        front("com.x.game");
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretGuardActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(101, ask.getIntExtra("save_or_open", 0));
        UtilsSp.putString("request", question);
        UtilsSp.putString("answer", "蓝色");
        guard(ask, "蓝色");
        // After unlocking, going to this app and back to the game must not ask again.
        front(app.getPackageName());
        front("com.x.game");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Leaving through the launcher and returning must ask again, naming the package.
        front("com.android.launcher");
        front("com.x.game");
        assertEquals("com.x.game", shadowOf(app).getNextStartedActivity().getStringExtra("package_name"));
    }

    @Test
    public void cleanResultResumesWatcherAndRaisesFlag() throws Exception {
        // A locked app and a cleared flag; setUp stopped the watcher, so only the result page can
        // make the later foreground event start the check screen.
        UtilsSp.putString("locked_apps", "com.x.game");
        UtilsSp.putInt("app_lock_clean_show", 0);
        Robolectric.buildActivity(CompletePageActivityOld.class, new Intent(app, CompletePageActivityOld.class).putExtra("optimize_type", 0)).setup();
        assertEquals(1, UtilsSp.getInt("app_lock_clean_show", 0));
        front("com.x.game");
        assertEquals(101, shadowOf(app).getNextStartedActivity().getIntExtra("save_or_open", 0));
    }
}
