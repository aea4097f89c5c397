/*
 * Tests notification capture end to end. One app is selected through the presenter, and the
 * listener service is created and connected so the presenter holds it. Three active notifications
 * are fed through onNotificationPosted, and the test waits for summary notification 22. It then
 * checks what was stored, the summary's text, and what tapping the summary starts, following
 * Splash's extras into HomeActivity, which opens the notification list.
 */
package com.quameza.app.core.notification;

import static app.core.NotificationPresenterTest.await;
import static app.core.NotificationPresenterTest.freshStore;
import static app.core.NotificationPresenterTest.presenter;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.AppListStore;
import app.core.NotificationPresenter;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.SplashActivity;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerServiceTest {

    static Notification notification(String title, String text) {
        // Any channel id works here; only the title and text are read.
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentTitle(title).setContentText(text).build();
    }

    @Test
    public void capturesSelectedAppsTitledNotifications() throws Exception {
        // Resets the static store so selections and notifications from earlier tests do not count.
        freshStore();
        Application app = RuntimeEnvironment.getApplication();
        NotificationPresenter presenter = (NotificationPresenter) presenter();
        AppInfo chat = new AppInfo();
        chat.packageName = chat.appName = "com.chat.app";
        presenter.addSelectedApp(chat);

        ServiceController<NotificationManagerService> controller = Robolectric.buildService(NotificationManagerService.class).create();
        NotificationManagerService service = controller.get();
        service.onListenerConnected();
        // Connecting the listener hands the service to the presenter.
        assertEquals(service, presenter.notificationService);

        // Three cases: a selected app with a title, a selected app without a title, and an
        // unselected app.
        shadowOf(service).addActiveNotification("com.chat.app", 1, notification("小明", "晚上一起吃饭"));
        shadowOf(service).addActiveNotification("com.chat.app", 2, notification(null, "没有标题"));
        shadowOf(service).addActiveNotification("com.other.app", 3, notification("广告", "未选中的应用"));
        StatusBarNotification[] posted = service.getActiveNotifications();
        // Each active notification is passed to onNotificationPosted by hand, in the order
        // returned.
        for (StatusBarNotification sbn : posted) service.onNotificationPosted(sbn);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(nm).getNotification(22) != null);
        controller.destroy();

        // Three were added and two remain active, so the capture took one out of the active list.
        assertEquals(2, service.getActiveNotifications().length);
        assertEquals(1, AppListStore.getNotifications().size());
        NotificationInfo n = AppListStore.getNotifications().get(0);
        // The single stored entry holds the package, title and text, plus the post time of the
        // first notification posted.
        assertEquals("com.chat.app 小明 晚上一起吃饭 " + posted[0].getPostTime(), n.packageName + " " + n.title + " " + n.text + " " + n.time);

        // Inflates the summary's RemoteViews into a throwaway parent so its text can be read and
        // its background clicked.
        android.view.View summary = shadowOf(nm).getNotification(22).contentView.apply(app, new FrameLayout(app));
        // The count text reflects the one stored notification.
        assertEquals("1条垃圾通知", ((TextView) summary.findViewById(R.id.tv_notification_size)).getText().toString());
        summary.findViewById(R.id.notification_manger_bg).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("NotificationManger", tap.getStringExtra("from"));
        // Splash passes "from" on to HomeActivity
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtras(tap)).setup().get();
        assertEquals(NotificationListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
