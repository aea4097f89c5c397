package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.HApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationPresenterTest {
    public static NotificationContract presenter() {
        return ServiceManager.get().createInstance(NotificationContract.class);
    }

    // Static store: reopened in this test's app
    public static void freshStore() {
        HApplication.mBoxDatabase = null;
        AppListStore.selected = null;
    }

    public static void launcher(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        info.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstLaunchSelectsAppsOutsideWhitelist() throws Exception {
        freshStore();
        launcher("com.tencent.mm", "微信");
        launcher("com.news.app", "新闻");
        presenter().scanPackages(RuntimeEnvironment.getApplication().getPackageManager());
        await(() -> AppListStore.isSelected("com.news.app"));
        assertEquals(1, AppListStore.getSelectedApps().size());
        assertFalse(AppListStore.isSelected("com.tencent.mm"));
    }

    @Test
    public void openSettingsOrToastGuideFail() {
        Application app = RuntimeEnvironment.getApplication();
        presenter().openNotificationSettings(app);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).checkActivities(true);
        presenter().openNotificationSettings(app);
        assertEquals(app.getString(R.string.guide_fail), ShadowToast.getTextOfLatestToast());
    }
}
