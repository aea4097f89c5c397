/*
 * Checks the order in which BaseActivity calls its hooks. Two nested subclasses record each hook
 * they fill into one shared static list. Each activity is built with a "from" extra and taken
 * through setup, and the recorded order is compared with the expected one. The list is cleared
 * before each start because it is static and outlives the activity instances.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.inter.phone.cleaner.master.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {
    /**
     * Static so that the nested activities, which Robolectric instantiates, can all write to it.
     */
    static final List<String> calls = new ArrayList<>();

    /** Fills hooks the way UninstallAppActivity does: setupUi runs initData itself. */
    public static class SetupUiActivity extends BaseActivity {
        @Override
        public int getLayoutResId() {
            // Any existing layout works here, since only the order of the hooks is checked.
            return R.layout.layout_delete_tip;
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void setupUi() {
            calls.add("setupUi");
            // Calling initData from setupUi copies a subclass that drives it itself. The expected
            // order then shows that BaseActivity does not call initData a second time.
            initData();
        }
    }

    /** Fills initData only, like SecretGuardActivity. */
    public static class InitDataActivity extends BaseActivity {
        @Override
        public void initData() {
            calls.add("initData");
        }
    }

    private static <T extends BaseActivity> T start(Class<T> cls) {
        // The "from" extra is what getFrom is later checked against.
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent().putExtra("from", "tool"));
        // The theme is set on the activity before setup, so it is in place when onCreate inflates
        // the layout.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void eachFilledHookRunsOnceAfterTheLayout() {
        calls.clear();
        SetupUiActivity activity = start(SetupUiActivity.class);
        // Expected order: initView, then setupUi, then initData exactly once, from inside setupUi.
        assertEquals(Arrays.asList("initView", "setupUi", "initData"), calls);
        assertEquals("tool", activity.getFrom());

        calls.clear();
        start(InitDataActivity.class);
        // InitDataActivity fills only initData, so that is the only hook recorded.
        assertEquals(Arrays.asList("initData"), calls);
    }
}
