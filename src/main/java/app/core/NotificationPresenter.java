/*
 * Runs the app's notification features: it posts a silent ongoing status-bar notification with
 * shortcut buttons, handles the broadcasts those buttons send, filters active status-bar
 * notifications, keeps a summary notification in step with cached notifications, and builds
 * launcher-app lists. Results go to registered listeners through notifyListener, which CMObserver
 * provides. init has to run first, because it sets context, flashlightManager and
 * notificationManager, which the builders and the receiver use. Slow work runs on threadPool:
 * onRun reads storage or queries packages, and onComplete reports the result, often by calling
 * loadNotifications. AppListStore holds the selected apps, cached apps and cached notifications
 * that these methods share.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSystem;

import com.quameza.app.SplashActivity;
import com.quameza.app.bean.AppInfo;
import com.quameza.app.bean.NotificationInfo;
import com.quameza.app.core.notification.NotificationManagerService;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class NotificationPresenter extends CMObserver<NotificationListener> implements NotificationContract {

    /**
     * Created once per presenter from the library factory. initCache, cacheNotifications,
     * scanPackages and loadAppList all hand their background work to it.
     */
    public final ICMThreadPool threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    /**
     * Set only through setNotificationService. While it is null, loadActiveNotifications returns
     * without calling any listener.
     */
    public NotificationManagerService notificationService;

    /**
     * The application context, assigned in init. Until then the builders fail on it inside their
     * try blocks and return null.
     */
    public Context context;
    /**
     * Used only by the receiver's flashlight case to check and toggle the torch.
     */
    public FlashlightController flashlightManager;
    /**
     * Creates the shared channel and posts or cancels notification ids 22 and 23.
     */
    public NotificationManager notificationManager;

    // Handles clicks on the buttons of the ongoing notification.
    public class NotificationActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the main process acts on a click. In any other process the broadcast is
            // dropped, so no activity starts and nothing is logged.
            if (!UtilsSystem.isMainProcess(context)) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // One intent to SplashActivity is shared by all the launching cases. NEW_TASK is
            // required because the start comes from the application context, not from an activity.
            Intent targetIntent = new Intent(NotificationPresenter.this.context, SplashActivity.class);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Each launching case sets a different intent_extra_scene (pull_boost, pull_cool,
            // pull_clean, pull_battery), sets intent_extra_type to "notification", and logs a
            // "bar"/"click" event whose "from" value names the button. The battery case logs
            // before it starts the activity; the others start first. An action that has no case
            // does nothing.
            switch (action) {
                case "com.inter.phone.cleaner.master.app.action.notification.accelerate":
                    targetIntent.putExtra("intent_extra_scene", "pull_boost");
                    targetIntent.putExtra("intent_extra_type", "notification");
                    NotificationPresenter.this.context.startActivity(targetIntent);

                    JSONObject boostParams = new JSONObject();
                    UtilsJson.JsonSerialization(boostParams, "from", "booster");
                    UtilsLog.log("bar", "click", boostParams);
                    break;
                case "com.inter.phone.cleaner.master.app.action.notification.cpu":
                    targetIntent.putExtra("intent_extra_scene", "pull_cool");
                    targetIntent.putExtra("intent_extra_type", "notification");
                    NotificationPresenter.this.context.startActivity(targetIntent);

                    JSONObject coolParams = new JSONObject();
                    UtilsJson.JsonSerialization(coolParams, "from", "cool");
                    UtilsLog.log("bar", "click", coolParams);
                    break;
                case "com.inter.phone.cleaner.master.app.action.notification.clean":
                    targetIntent.putExtra("intent_extra_scene", "pull_clean");
                    targetIntent.putExtra("intent_extra_type", "notification");
                    NotificationPresenter.this.context.startActivity(targetIntent);

                    JSONObject cleanParams = new JSONObject();
                    UtilsJson.JsonSerialization(cleanParams, "from", "clean");
                    UtilsLog.log("bar", "click", cleanParams);
                    break;
                case "com.inter.phone.cleaner.master.app.action.notification.battery":
                    JSONObject batteryParams = new JSONObject();
                    UtilsJson.JsonSerialization(batteryParams, "from", "kill");
                    UtilsLog.log("bar", "click", batteryParams);

                    targetIntent.putExtra("intent_extra_scene", "pull_battery");
                    targetIntent.putExtra("intent_extra_type", "notification");
                    NotificationPresenter.this.context.startActivity(targetIntent);

                    break;
                case "com.inter.phone.cleaner.master.app.action.notification.flashlight":
                    // The current torch state decides the toggle: off turns it on and on turns it
                    // off. FlashlightUtils is told the new state, and the logged "status" is the
                    // state after the toggle.
                    boolean isOpen = flashlightManager.isOpen();
                    JSONObject flashlightParams = new JSONObject();
                    UtilsJson.JsonSerialization(flashlightParams, "from", "flashlight");
                    if (!isOpen) {
                        flashlightManager.open();
                        FlashlightUtils.setState(NotificationPresenter.this.context, true);
                        UtilsJson.JsonSerialization(flashlightParams, "status", "open");
                    } else {
                        flashlightManager.close();
                        FlashlightUtils.setState(NotificationPresenter.this.context, false);
                        UtilsJson.JsonSerialization(flashlightParams, "status", "close");
                    }
                    UtilsLog.log("bar", "click", flashlightParams);
                    break;
            }
        }
    }

    @Override
    public void init() {
        context = ServiceManager.getApplication();
        flashlightManager = FlashlightControllerFactory.getController();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // These actions have to match the ones given to the PendingIntents in
        // buildOngoingNotification, or a button press reaches no receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.accelerate");
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.cpu");
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.clean");
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.battery");
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.flashlight");
        intentFilter.addAction("com.inter.phone.cleaner.master.app.action.notification.kill");
        // Each call registers a new receiver instance, so init should run once per presenter. A
        // failed registration is swallowed silently, and the buttons then have no effect.
        try {
            // From Android 13 the flag marks the receiver as not exported, so other apps'
            // broadcasts don't reach it. Older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(new NotificationActionReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(new NotificationActionReceiver(), intentFilter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setNotificationService(NotificationManagerService service) {
        notificationService = service;
    }

    @Override
    public void openNotificationSettings(Context contextImp) {
        // Opens the system screen where the user grants notification-listener access. NEW_TASK is
        // added only for a non-activity context, since an Activity can start another activity
        // inside its own task.
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            if (!(contextImp instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            contextImp.startActivity(intent);
        } catch (Exception e) {
            // If the settings screen can't start, a guide_fail toast is shown instead. A failure
            // of the toast itself is only printed.
            e.printStackTrace();
            try {
                ToastUtils.show(contextImp.getString(R.string.guide_fail));
            } catch (Exception f) {
                f.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationChanged(StatusBarNotification notification, boolean added) {
        // Only notifications that pass isValidNotification, meaning they have a non-empty title,
        // reach listeners. The added flag is passed through unchanged, so listeners can tell a
        // posted notification from a removed one.
        if (isValidNotification(notification)) {
            notifyListener(listener -> listener.onNotificationChanged(notification, added));
        }
    }

    @Override
    public void initCache() {
        // The store cache is loaded off the calling thread, and loadNotifications runs only after
        // that, so it reads the filled cache.
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                AppListStore.initCache();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadNotifications();
            }
        });
    }

    @Override
    public Notification buildOngoingNotification() {
        // Stays null if any step throws, so callers must allow for a null notification.
        Notification notification = null;
        try {
            // Re-creating a channel with an existing id keeps the user's settings for it, so
            // creating it on every build is harmless. Low importance with no sound or vibration
            // keeps the notification silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.inter.phone.cleaner.master.app.ongoing", context.getPackageName() + "com.inter.phone.cleaner.master.app.ongoing", NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_new_notification);
            Intent appIntent = new Intent(context, SplashActivity.class);
            // Tapping the icon opens SplashActivity through request code 0.
            remoteViews.setOnClickPendingIntent(R.id.iv_notification_icon, PendingIntent.getActivities(context, 0, new Intent[]{appIntent}, PendingIntent.FLAG_IMMUTABLE));

            Intent coolIntent = new Intent("com.inter.phone.cleaner.master.app.action.notification.cpu");
            coolIntent.setPackage(context.getPackageName());
            // All four buttons use request code 3, but each intent has a different action, so
            // Android keeps them as separate PendingIntents. setPackage limits delivery to this
            // app's receiver.
            PendingIntent coolPendingIntent = PendingIntent.getBroadcast(context, 0x3, coolIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.lin_cool, coolPendingIntent);

            Intent cleanIntent = new Intent("com.inter.phone.cleaner.master.app.action.notification.clean");
            cleanIntent.setPackage(context.getPackageName());
            PendingIntent cleanPendingIntent = PendingIntent.getBroadcast(context, 0x3, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.lin_clean, cleanPendingIntent);

            Intent boostIntent = new Intent("com.inter.phone.cleaner.master.app.action.notification.accelerate");
            boostIntent.setPackage(context.getPackageName());
            PendingIntent boostPendingIntent = PendingIntent.getBroadcast(context, 0x3, boostIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.lin_booster, boostPendingIntent);

            Intent saverIntent = new Intent("com.inter.phone.cleaner.master.app.action.notification.battery");
            saverIntent.setPackage(context.getPackageName());
            PendingIntent saverPendingIntent = PendingIntent.getBroadcast(context, 0x3, saverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.lin_saver, saverPendingIntent);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.inter.phone.cleaner.master.app.ongoing");
            // Ongoing means the user can't swipe it away. The same RemoteViews serves both the
            // collapsed and the expanded view.
            builder.setOngoing(true);
            builder.setCustomContentView(remoteViews);
            builder.setCustomBigContentView(remoteViews);

            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            builder.setSound(null);
            builder.setVibrate(null);
            notification = builder.build();
        } catch (Exception ignore) {
        }
        return notification;
    }

    @Override
    public void loadNotifications() {
        // Listeners hear loading=false before the store is read. A non-empty list posts the
        // counted summary and is handed on; a null or empty list gives the empty callback and
        // removes summary 22.
        notifyListener(listener -> listener.onNotificationsLoading(false));
        List<NotificationInfo> notificationBeans = AppListStore.getNotifications();
        if (notificationBeans != null && notificationBeans.size() != 0) {
            showNotificationSummary(notificationBeans);
            notifyListener(listener -> listener.onNotificationsLoaded(notificationBeans));
        } else {
            notifyListener(NotificationListener::onNotificationsEmpty);
            cancelSummaryNotification();
        }
    }

    @Override
    public void showNotificationSummary(List<NotificationInfo> notificationBeans) {
        try {
            // An empty list posts id 23 with the layout that shows no count. A non-empty list
            // cancels 23 first and then posts under 22, so the counted version takes its place.
            // Exceptions, including one from a failed build, are swallowed.
            if (notificationBeans.size() == 0) {
                notificationManager.notify(23, buildSummaryNotification(notificationBeans));
            } else {
                notificationManager.cancel(23);
                notificationManager.notify(22, buildSummaryNotification(notificationBeans));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Cancels only id 22, the counted summary. Id 23 is left as it is.
     */
    public void cancelSummaryNotification() {
        notificationManager.cancel(22);
    }

    /**
     * Uses the same low-importance channel as the ongoing notification. The list size picks the
     * layout, and both versions open SplashActivity with extra from=NotificationManger. Returns
     * null on any exception.
     */
    public Notification buildSummaryNotification(List<NotificationInfo> notifications) {
        Notification notification = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.inter.phone.cleaner.master.app.ongoing", context.getPackageName() + "com.inter.phone.cleaner.master.app.ongoing", NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
            if (notifications.size() == 0) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_mangers);
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("from", "NotificationManger");
                // Request code 1 keeps this apart from the ongoing notification's icon, which opens
                // the same activity with request code 0.
                remoteViews.setOnClickPendingIntent(R.id.notification_manger_bg, PendingIntent.getActivities(context, 1, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.inter.phone.cleaner.master.app.ongoing");
                builder.setOngoing(true);
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                builder.setSound(null);
                builder.setVibrate(null);
                notification = builder.build();
            } else {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_manger);
                // For 5 notifications, tv_notification_size shows "5" followed by fixed text, and
                // tv_tips_size shows just "5".
                remoteViews.setTextViewText(R.id.tv_notification_size, notifications.size() + "条垃圾通知");
                remoteViews.setTextViewText(R.id.tv_tips_size, "" + notifications.size());
                Intent intent = new Intent(context, SplashActivity.class);
                // CLEAR_TASK together with NEW_TASK clears the app's existing task before
                // SplashActivity starts, so the tap opens a fresh stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("from", "NotificationManger");
                remoteViews.setOnClickPendingIntent(R.id.notification_manger_bg, PendingIntent.getActivities(context, 1, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.inter.phone.cleaner.master.app.ongoing");
                builder.setOngoing(true);
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                builder.setSound(null);
                builder.setVibrate(null);
                notification = builder.build();
            }
        } catch (Exception ignore) {

        }
        return notification;
    }

    @Override
    public void loadActiveNotifications() {
        try {
            // Nothing is reported while the service is unset or returns no array. Exceptions are
            // printed, and then no callback fires either.
            if (notificationService == null) return;
            StatusBarNotification[] notifications = notificationService.getActiveNotifications();
            if (notifications == null) return;
            List<StatusBarNotification> validNotifications = new ArrayList<>();
            // Keeps only notifications with a non-empty title, the same rule onNotificationChanged
            // uses.
            for (int i = 0; i < notifications.length; i++) {
                if (isValidNotification(notifications[i])) {
                    validNotifications.add(notifications[i]);
                }
            }
            // Newest first
            Collections.sort(validNotifications, (o1, o2) -> Long.compare(o2.getPostTime(), o1.getPostTime()));
            // Each call builds and passes a new list, so listeners may keep it.
            notifyListener(listener -> listener.onActiveNotificationsLoaded(validNotifications));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addSelectedApp(AppInfo app) {
        // Selection is stored only in AppListStore. loadAppList reads it back through
        // getSelectedApps.
        AppListStore.saveApp(app);
    }

    @Override
    public void removeSelectedApp(AppInfo app) {
        AppListStore.removeApp(app);
    }

    @Override
    public void cacheNotifications(List<NotificationInfo> notifications) {
        // The caller's list is read on the pool thread, so it must not change until onRun ends. A
        // null list throws inside onRun.
        threadPool.run(new ICMThreadPoolListener() {
            @Override
            public void onRun() {
                for (NotificationInfo notification : notifications) {
                    AppListStore.cacheNotification(notification);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Reloading afterwards refreshes the summary notification and the listeners with
                // the newly cached entries.
                loadNotifications();
            }
        });
    }

    @Override
    public void scanPackages(PackageManager packageManager) {
        // Caches every launcher app that is not whitelisted and reports nothing to listeners. If
        // the query throws, only the apps added before the failure are cached. An app with two
        // launcher activities is cached twice.
        threadPool.run(new ICMThreadPoolListener() {
            public List<AppInfo> apps;

            @Override
            public void onRun() {
                apps = new ArrayList<>();
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                try {
                    List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
                    for (ResolveInfo r : info) {
                        AppInfo app = new AppInfo();
                        app.setIcon(r.loadIcon(packageManager));
                        app.setAppName(r.loadLabel(packageManager).toString());
                        app.setPackageName(r.activityInfo.packageName);
                        apps.add(app);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (AppInfo appInfo : apps) {
                    if (isWhitelisted(appInfo.getPackageName())) {
                        continue;
                    }
                    cacheApp(appInfo);
                }
            }
        });
    }

    @Override
    public int countLauncherApps(PackageManager packageManager) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        return packageManager.queryIntentActivities(intent, 0).size();
    }

    @Override
    public void loadAppList(PackageManager packageManager) {
        // Unlike scanPackages, the query here is not wrapped in a try.
        notifyListener(listener -> listener.onLoadingChanged(true));
        // Listeners have already been told loading=true. Labels and icons load on the pool thread.
        threadPool.run(new ICMThreadPoolListener() {
            public List<AppInfo> apps;

            @Override
            public void onRun() {
                apps = new ArrayList<>();
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);
                for (ResolveInfo r : info) {
                    AppInfo app = new AppInfo();
                    app.setIcon(r.loadIcon(packageManager));
                    app.setAppName(r.loadLabel(packageManager).toString());
                    app.setPackageName(r.activityInfo.packageName);
                    // The label is loaded a second time here to derive the lowercase initial that
                    // the selected apps are sorted by.
                    app.setInitial(getInitial(r.loadLabel(packageManager).toString()));
                    apps.add(app);
                }
                // An app counts as selected when its package name equals that of any stored
                // selected app. If the store lists one package twice, the app is added to
                // selectApp twice and so appears twice at the end.
                List<AppInfo> selectedApps = AppListStore.getSelectedApps();

                List<AppInfo> selectApp = new ArrayList<>();
                for (AppInfo app : apps) {
                    for (AppInfo selectedApp : selectedApps) {
                        if (selectedApp.getPackageName().equals(app.getPackageName())) {
                            app.setSelect(true);
                            selectApp.add(app);
                        }
                    }
                }

                // Selected apps by initial ("#" last), then by name
                Collections.sort(selectApp, (o1, o2) -> {
                    // With initials "c" and "a", "a" comes first, and "#" always comes after a
                    // letter. With the same initial, names are compared case-sensitively, so
                    // "Alpha" sorts before "alpha".
                    if (o1.getInitial().equals(o2.getInitial())) {
                        return o1.getAppName().compareTo(o2.getAppName());
                    } else {
                        if ("#".equals(o1.getInitial())) {
                            return 1;
                        } else if ("#".equals(o2.getInitial())) {
                            return -1;
                        } else {
                            return o1.getInitial().compareTo(o2.getInitial());
                        }
                    }
                });

                // Selected apps go to the end of the list
                apps.removeAll(selectApp);
                // selectApp holds the very objects taken from apps, so removeAll finds them.
                // Unselected apps keep the query's order ahead of the sorted selected ones.
                apps.addAll(selectApp);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clears the loading state before handing over the list, which has selected apps
                // last and marked with setSelect(true).
                notifyListener(listener -> listener.onLoadingChanged(false));
                notifyListener(listener -> listener.onAppListLoaded(apps));
            }
        });
    }

    @Override
    public void cacheApp(AppInfo app) {
        // Goes straight to the store; scanPackages calls it once for each app that is not
        // whitelisted.
        AppListStore.cacheApp(app);
    }

    // Packages that scanPackages never caches
    public final boolean isWhitelisted(String packageName) {
        // The nine names are rebuilt on every call and matched exactly, case included. This app's
        // own package is one of them, so it is never cached. A null packageName throws.
        List<String> whitelist = new ArrayList<>();
        whitelist.add("com.tencent.mm");
        whitelist.add("com.android.contacts");
        whitelist.add("com.android.mms");
        whitelist.add("com.android.calendar");
        whitelist.add("com.android.dialer");
        whitelist.add("com.android.settings");
        whitelist.add("com.android.phone");
        whitelist.add("com.inter.phone.cleaner.master.app");
        whitelist.add("com.android.providers.downloads.ui");
        for (int i = 0; i < whitelist.size(); i++) {
            if (packageName.equals(whitelist.get(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean isValidNotification(StatusBarNotification notification) {
        // A notification is valid when it is non-null, has extras and has a non-empty EXTRA_TITLE.
        // getString returns null for a title stored as a non-String CharSequence, so such a
        // notification counts as invalid.
        if (notification == null) return false;
        Bundle extras = notification.getNotification().extras;
        if (extras == null) return false;

        if (TextUtils.isEmpty(extras.getString(Notification.EXTRA_TITLE))) {
            return false;
        }
        return true;
    }


    public static String getInitial(String label) {
        // Only delegates, so both names give the same result for any label.
        return computeInitial(label);
    }

    // Lowercase pinyin initial of the first character, or "#" when there is none
    public static String computeInitial(String label) {
        // Empty or null labels, and labels that start with a digit, give "#". For "9Apps" the
        // first character '9' is a digit, so the result is "#".
        String initial = "#";
        if (TextUtils.isEmpty(label)) return initial;
        if (Character.isDigit(label.toLowerCase().charAt(0))) {
            return initial;
        }
        // Only the first character is converted. If the helper returned the pinyin "wei" for it,
        // the result would be "w". No result, empty pinyin, or a first letter outside a–z all fall
        // through to "#".
        ArrayList<PinyinHelper.PinyinResult> result = PinyinHelper.getInstance().convert(label.substring(0, 1));
        if (null != result && result.size() > 0 && (result.get(0)).pinyin.length() > 0) {
            initial = (result.get(0)).pinyin.substring(0, 1).toLowerCase();
            char c = initial.charAt(0);
            if (c >= 'a' && c <= 'z') {
                return initial;
            }
        }
        return "#";
    }
}
