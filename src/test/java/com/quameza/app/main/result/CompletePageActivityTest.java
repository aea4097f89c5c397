/*
 * Robolectric tests for the pages reached after an optimization. Each page is opened through its
 * own static start helper. The Intent it starts is read back from the shadow queue with next(),
 * and the target activity is built from that Intent. The tests check the course animation
 * hand-off, the summary text for each optimization type, the card list on the old page, the More
 * tiles inside and outside the recent-optimization window, and the scene pop's buttons.
 */
package com.quameza.app.main.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core.*;

import cm.lib.utils.UtilsSp;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.morefunction.MoreFragment;
import com.quameza.app.main.pop_scene.ScenePopActivity;

import core.PermissionText;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompletePageActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own host
     * activity. All starts made by the pages under test are read through this host's shadow.
     */
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * The tests change scene state directly on this object, through its scenes list and its
     * listeners.
     */
    SceneManager scenes = ServiceManager.get().createInstance(SceneManager.class);
    OptimizeManager optimizer = ServiceManager.get().createInstance(OptimizeManager.class);

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task that falls
     * due in that span, so delayed posts fire without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity removes and returns the oldest unread start, or null when none is
     * left. Robolectric keeps one shared queue, so starts made by a page built here also arrive
     * through the host.
     */
    Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Holds the page most recently built by page(), so a test can still act on it after checking
     * its text.
     */
    CompletePageActivity last;

    /**
     * Builds the CompletePageActivity started with from "tool" and the given size. Returns the
     * toolbar title and the info line joined by a colon.
     */
    String page(int type, String size) {
        CompletePageActivity.start(host, type, "tool", size);
        last = Robolectric.buildActivity(CompletePageActivity.class, next()).setup().get();
        return last.myToolbar.tvTitle.getText() + ":" + last.tvOptimizeInfo.getText();
    }

    static String from(Intent i) {
        // String concatenation turns a missing "from" into the text "null". For example, from
        // "tool" with type 2 gives "tool2".
        return i.getStringExtra("from") + i.getIntExtra("optimize_type", -1);
    }

    @Test
    public void courseAnimThenResult() {
        CourseAnimActivity.start(host, 2, "tool");
        CourseAnimActivity anim = Robolectric.buildActivity(CourseAnimActivity.class, next()).setup().get();
        idle(CourseAnimActivity.ANIM_MS);
        assertTrue(anim.isFinishing());
        assertEquals("tool2", from(next()));
        // With the four-argument start, the result must report "alert" as its from, so the
        // expected value is "alert3" and not "pull_battery3".
        CourseAnimActivity.start(host, 3, "pull_battery", "alert");
        // Only the Intent this activity starts is needed, so the instance is not kept.
        Robolectric.buildActivity(CourseAnimActivity.class, next()).setup();
        idle(CourseAnimActivity.ANIM_MS);
        Intent result = next();
        assertEquals("alert3", from(result));
        assertEquals("0B", result.getStringExtra("clean_memory_size"));
    }

    @Test
    public void summaryOverAndScene() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        // The shadowed ActivityManager hands this memory info to the page, one quarter of memory
        // free, which it turns into the boost percentage checked next.
        shadowOf(host.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Wrapped in an ArrayList so the list can grow and shrink, which a bare Arrays.asList list
        // cannot.
        scenes.scenes = new ArrayList<>(Arrays.asList("result"));
        assertEquals("手机加速:手机速度提升 18%", page(1, null));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScenePopActivity);
        // A second boost right after the first is expected to show the already-optimal text rather
        // than a percentage.
        assertEquals("手机加速:已优化到最佳状态", page(1, null));
        // A cleanup size of "0B" also gives the already-optimal text.
        assertEquals("微信清理:已优化到最佳状态", page(6, "0B"));
        assertEquals("垃圾清理:已释放 12.5MB 存储空间", page(0, "12.5MB"));
        page(5, null);
        assertEquals("短视频清理:已清理 20MB", page(7, "20MB"));
        assertEquals("病毒查杀:手机很安全，未发现风险", page(9, null));
        last.myToolbar.ivClose.performClick();
        assertTrue(last.isFinishing());
    }

    @Test
    public void oldPageCards() {
        shadowOf(host.getApplication()).grantPermissions(PermissionText.permissions);
        optimizer.markOptimized(0);
        optimizer.markOptimized(1);
        Intent intent = new Intent(host, CompletePageActivityOld.class).putExtra("optimize_type", 2).putExtra("from", "tool");
        scenes.scenes = new ArrayList<>(Arrays.asList("animation"));
        // Collects scenes reported ready. It must stay empty because the page was left through a
        // card, even after ANIMATION_DELAY_MS of further idling.
        ArrayList<String> ready = new ArrayList<>();
        scenes.addListener(new SceneListener() {
            @Override
            public void onSceneReady(String oldScene, String scene) {
                ready.add(scene);
            }
        });
        CompletePageActivityOld page = Robolectric.buildActivity(CompletePageActivityOld.class, intent).setup().get();
        // Gives the page a second of looper time before its cards are counted and clicked.
        idle(1000);
        assertEquals(6, page.cardAdapter.getItemCount());
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(page.isFinishing());
        idle(SceneManager.ANIMATION_DELAY_MS);
        assertTrue(ready.isEmpty());
        assertEquals(3, next().getIntExtra("type", -1));
        // Built again from the same Intent because the first page has finished.
        page = Robolectric.buildActivity(CompletePageActivityOld.class, intent).setup().get();
        idle(1000);
        page.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(next().getComponent().getClassName().endsWith("DeepCleanActivity") && page.isFinishing());
    }

    /**
     * Set inside moreTilesResultWhileRecent before tap() is used.
     */
    MoreFragment more;

    Intent tap(int id) {
        // Calls the click handler directly with the tile's view. next() then returns what it
        // started, or null.
        more.onViewClicked(more.getView().findViewById(id));
        return next();
    }

    @Test
    public void moreTilesResultWhileRecent() {
        shadowOf(host.getApplication()).grantPermissions(PermissionText.permissions);
        // commitNow attaches the fragment at once, so getView() is not null when the tiles are
        // tapped.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more = MoreFragment.newInstance("tool")).commitNow();
        optimizer.markOptimized(1);
        optimizer.markOptimized(5);
        assertEquals("tool1", from(tap(R.id.tv_boost)));
        assertEquals("tool5", from(tap(R.id.tv_deep_boost)));
        // Backdates the last boost by WINDOW_MS. By the time of the tap it is at least that old,
        // so the tile opens BoostActivity instead of the result page.
        UtilsSp.putLong("optimized_time_1", System.currentTimeMillis() - OptimizeManager.WINDOW_MS);
        assertTrue(tap(R.id.tv_boost).getComponent().getClassName().endsWith(".BoostActivity"));
    }

    @Test
    public void scenePopOfferAndDone() {
        ArrayList<String> done = new ArrayList<>();
        scenes.addListener(new SceneListener() {
            @Override
            public void onSceneDone(String scene) {
                done.add(scene);
            }
        });
        // The third argument is the scene that onSceneDone later reports, here "main".
        ScenePopActivity.showPop(host, null, "main").findViewById(R.id.tv_scene_button).performClick();
        assertEquals("main", next().getStringExtra("from"));
        ScenePopActivity.start(host, "pull_cool", "result").findViewById(R.id.tv_scene_close).performClick();
        assertEquals(Arrays.asList("main", "pull_cool"), done);
        // Closing the pop starts nothing, and both pops reported done in the order they were
        // shown.
        assertNull(next());
    }
}
