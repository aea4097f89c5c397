/*
 * Renders memory and storage use into one RemoteViews and pushes it to every placed widget. The
 * system's onUpdate goes through update, which stamps widget_update_time in UtilsSp; shouldUpdate
 * reads that stamp, so callers refresh at most once per interval unless forced, and only while a
 * widget is placed. refreshWidget itself writes no stamp.
 */
package com.quameza.app.receiver;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import cm.lib.utils.UtilsSp;
import cm.lib.utils.UtilsStorage;

import com.quameza.app.SplashActivity;
import com.inter.phone.cleaner.master.app.R;

/** Home-screen widget: memory and storage use in percent; a tap opens the app. */
public class AppWidgetInfoReceiver extends AppWidgetProvider {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, half an hour.
     */
    public static final long UPDATE_INTERVAL_MS = 30 * 60 * 1000L;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context);
    }

    /** force: update even if the last update is recent. */
    public static boolean shouldUpdate(Context context, boolean force) {
        // A refresh stamped 10 minutes ago is 600,000 ms old, under the interval, so this is false
        // unless force is set.
        return hasWidget(context, force) && (force || System.currentTimeMillis() - UtilsSp.getLong("widget_update_time", 0) > UPDATE_INTERVAL_MS);
    }

    /** Whether a widget is placed; force as in shouldUpdate (placement is always read live). */
    public static boolean hasWidget(Context context, boolean force) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppWidgetInfoReceiver.class)).length > 0;
    }

    public static void update(Context context) {
        UtilsSp.putLong("widget_update_time", System.currentTimeMillis());
        refreshWidget(context);
    }

    public static void refreshWidget(Context context) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        long total = UtilsStorage.getAllStorageTotalSize(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_app_widget);
        views.setTextViewText(R.id.tv_widget_memory, context.getString(R.string.widget_memory, percent(memory.totalMem - memory.availMem, memory.totalMem)));
        views.setTextViewText(R.id.tv_widget_storage, context.getString(R.string.widget_storage, percent(total - UtilsStorage.getAllStorageAvailableSize(context), total)));
        Intent intent = new Intent(context, SplashActivity.class);
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The same RemoteViews goes to every placed widget id, so all instances show the same
        // numbers.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, AppWidgetInfoReceiver.class)), views);
    }

    public static int percent(long used, long total) {
        // Integer division truncates: 3,000 used of 4,000 gives 300,000 / 4,000 = 75; a total of 0
        // or less yields 0 instead of dividing by zero.
        return total <= 0 ? 0 : (int) (used * 100 / total);
    }
}
