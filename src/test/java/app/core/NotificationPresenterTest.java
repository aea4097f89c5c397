/*
 * Tests the notification presenter and provides static helpers that other tests reuse. The
 * presenter is fetched from ServiceManager through NotificationContract. The helpers reset the
 * static storage, register fake launcher apps with the shadow package manager, and poll for
 * results that arrive in the background. The tests cover three things: selecting apps on first
 * launch, opening the listener settings or showing a toast when that fails, and the ongoing
 * notification alongside the summary posted with id 22.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.HApplication;
import com.quameza.app.SplashActivity;
import com.quameza.app.bean.NotificationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationPresenterTest {
    /**
     * Resolves the contract to its registered implementation; ServiceManagerTest shows this is the
     * same object as the NotificationPresenter instance.
     */
    public static NotificationContract presenter() {
        return ServiceManager.get().createInstance(NotificationContract.class);
    }

    // Static store: reopened in this test's app
    public static void freshStore() {
        // Robolectric creates a fresh Application for each test, but these statics persist in the
        // JVM. Nulling them forces storage to be rebuilt against the current application.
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
        // Each call adds one more entry for the MAIN/LAUNCHER query, so a later scan sees every
        // package registered this way.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times at 10 ms each, about 3 seconds in total. Each round idles the main
        // looper so results posted back to it get delivered. The final assertion fails if the
        // condition never became true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstLaunchSelectsAppsOutsideWhitelist() throws Exception {
        freshStore();
        // Two launcher apps: the first is expected to stay unselected and the second to be
        // selected.
        launcher("com.tencent.mm", "微信");
        launcher("com.news.app", "新闻");
        presenter().scanPackages(RuntimeEnvironment.getApplication().getPackageManager());
        // Selection completes off the test thread, so the test waits for it before counting.
        await(() -> AppListStore.isSelected("com.news.app"));
        assertEquals(1, AppListStore.getSelectedApps().size());
        assertFalse(AppListStore.isSelected("com.tencent.mm"));
    }

    @Test
    public void openSettingsOrToastGuideFail() {
        Application app = RuntimeEnvironment.getApplication();
        presenter().openNotificationSettings(app);
        // On the first call the settings page is recorded as started without a resolution check.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // With activity checking on, an intent that resolves to no activity fails to start. The
        // second call therefore takes the failure path and shows the guide_fail toast.
        shadowOf(app).checkActivities(true);
        presenter().openNotificationSettings(app);
        assertEquals(app.getString(R.string.guide_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ongoingIconKeepsItsOwnIntentBesideTheSummary() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(presenter().buildOngoingNotification());
        presenter().showNotificationSummary(List.of(new NotificationInfo()));
        // FLAG_NO_CREATE returns the existing pending intent matching a Splash intent. Its saved
        // intent must carry no "from" extra, which shows that posting the summary did not
        // overwrite the ongoing icon's intent.
        PendingIntent icon = PendingIntent.getActivities(app, 0, new Intent[]{new Intent(app, SplashActivity.class)}, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNull(shadowOf(icon).getSavedIntents()[0].getStringExtra("from"));
        // Id 22 is the summary notification.
        assertNotNull(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(22));
    }
}
