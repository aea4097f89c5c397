/*
 * Robolectric tests of the notification list screen opened with from "tool". Without listener
 * access, a stub shows, its start button opens the notification access settings, and the stub
 * hides one second later. With access, a guide dialog and a tip show only on the first opening.
 * Cached notifications are listed newest first, and clean all empties the list and the store and
 * removes notification 22. Each test starts from freshStore, and recreating the screen must leave
 * one fragment.
 */
package com.quameza.app.main.notificatoin;

import static app.core.NotificationPresenterTest.freshStore;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppListStore;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;
import com.quameza.app.main.notificatoin.applist.AppListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    NotificationListActivity open() {
        return Robolectric.buildActivity(NotificationListActivity.class, new Intent(app, NotificationListActivity.class).putExtra("from", "tool")).setup().get();
    }

    /**
     * Visibility of the block tip container, VISIBLE only on the first opening with access.
     */
    int tip(NotificationListActivity activity) {
        return activity.findViewById(R.id.notification_block_tip_container).getVisibility();
    }

    @Before
    public void setUp() {
        freshStore();
    }

    @Test
    public void withoutAccessPrompt() {
        // With checkActivities on, startActivity fails for components the package manager does not
        // know, so the settings component is registered and must be the one started.
        shadowOf(app).checkActivities(true);
        ComponentName fallback = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(fallback);
        NotificationListActivity activity = open();
        assertEquals(View.VISIBLE, activity.linStub.getVisibility());

        activity.tvStart.performClick();
        assertEquals(fallback, shadowOf(activity).getNextStartedActivity().getComponent());
        // One second of simulated time must hide the stub.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.linStub.getVisibility());
    }

    @Test
    public void withAccessGuideAndTipOnce() {
        // Writing this service's flattened component into enabled_notification_listeners is what
        // grants access here.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationManagerService.class).flattenToString());
        NotificationListActivity first = open();
        assertEquals(View.GONE, first.linStub.getVisibility());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(View.VISIBLE, tip(first));

        NotificationListActivity second = open();
        // assertSame shows the second opening showed no new dialog, because the latest is still
        // the first guide.
        assertSame(guide, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, tip(second));
        shadowOf(second).clickMenuItem(R.id.action_settings);
        assertEquals(AppListActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailNewestFirstAndCleanAll() {
        // i=1 caches a notification for the uninstalled "gone.app" at 60000 ms, and i=2 caches one
        // for this app at 120000 ms; newest first puts row 2 at the top.
        for (int i = 1; i <= 2; i++) {
            NotificationInfo info = new NotificationInfo();
            info.packageName = i == 1 ? "gone.app" : app.getPackageName();
            info.title = "标题" + i;
            info.time = i * 60000L;
            AppListStore.cacheNotification(info);
        }
        NotificationListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notification_list);
        // measure(0, 0) passes UNSPECIFIED specs, and laying out at 1000 by 3000 px leaves room
        // for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(2, list.getChildCount());
        assertEquals("标题2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.app_name), ((TextView) list.getChildAt(0).findViewById(R.id.tv_app)).getText().toString());
        // a recycled row of an app that is not installed keeps no other app's icon
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ImageView icon = row.itemView.findViewById(R.id.iv_icon);
        Drawable appIcon = icon.getDrawable();
        // Rebinding the top holder to position 1 reuses it for "gone.app", whose icon must differ
        // from this app's icon.
        list.getAdapter().onBindViewHolder(row, 1);
        assertEquals("gone.app", ((TextView) row.itemView.findViewById(R.id.tv_app)).getText().toString());
        assertNotSame(appIcon, icon.getDrawable());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Notification id 22 must be present while items are cached and removed after clean all.
        assertNotNull(shadowOf(nm).getNotification(22));

        activity.findViewById(R.id.tv_clean_all).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_empty).getVisibility());
        assertTrue(AppListStore.getNotifications().isEmpty());
        assertNull(shadowOf(nm).getNotification(22));
    }

    @Test
    public void recreatedScreenKeepsOneList() {
        // Recreating the screen must leave exactly one fragment, not a second list stacked on the
        // first.
        ActivityController<NotificationListActivity> controller = Robolectric.buildActivity(NotificationListActivity.class).setup();
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
