/*
 * Tests the notification app list screen. Launcher apps are listed with unselected apps before
 * selected ones, and each checkbox click changes the selection in AppListStore. The choice must
 * persist through freshStore and a new screen. The progress layout is also checked through a
 * presenter listener that is called when loading ends. The open helper sets up a controller, waits
 * for the adapter, lays out the list and keys each row by name and checked state.
 */
package com.quameza.app.main.notificatoin.applist;

import static app.core.NotificationPresenterTest.await;
import static app.core.NotificationPresenterTest.freshStore;
import static app.core.NotificationPresenterTest.launcher;
import static app.core.NotificationPresenterTest.presenter;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppListStore;
import app.core.NotificationListener;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    // Loaded rows by name, but the app's own
    static Map<String, View> open(ActivityController<AppListActivity> controller) throws Exception {
        // The adapter is set after setup, so await polls until it exists before the list is
        // measured and laid out.
        controller.setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Keys look like "name:true"; the LinkedHashMap keeps display order, so keySet shows
            // the list order.
            rows.put(((TextView) row.findViewById(R.id.name)).getText() + ":" + ((CheckBox) row.findViewById(R.id.checkbox)).isChecked(), row);
        }
        rows.remove(controller.get().getString(R.string.app_name) + ":false");
        return rows;
    }

    @Test
    public void selectedLastAndChoiceStored() throws Exception {
        freshStore();
        // Whitelisted: HApplication's first-launch scan never selects them
        launcher("com.tencent.mm", "微信");
        launcher("com.android.calendar", "日历");
        launcher("com.android.mms", "短信");
        // Two of the three apps start selected.
        for (String pkg : new String[]{"com.tencent.mm", "com.android.calendar"}) {
            AppInfo app = new AppInfo();
            app.packageName = app.appName = pkg;
            presenter().addSelectedApp(app);
        }
        ActivityController<AppListActivity> first = Robolectric.buildActivity(AppListActivity.class);
        List<Integer> progress = new ArrayList<>();
        // Records the progress layout's visibility at the moment this listener hears that loading
        // ended; the first record must be VISIBLE.
        presenter().addListener(first.get(), new NotificationListener() {
            @Override
            public void onLoadingChanged(boolean loading) {
                if (!loading) progress.add(first.get().findViewById(R.id.progress_layout).getVisibility());
            }
        });
        Map<String, View> rows = open(first);
        assertEquals(View.VISIBLE, (int) progress.get(0));
        assertEquals(View.GONE, first.get().findViewById(R.id.progress_layout).getVisibility());
        // The unselected app comes first and the selected apps come last.
        assertEquals("[短信:false, 日历:true, 微信:true]", rows.keySet().toString());

        // Selects the SMS app and unselects the chat app, which leaves two selected and includes
        // the SMS app.
        rows.get("短信:false").findViewById(R.id.checkbox).performClick();
        rows.get("微信:true").findViewById(R.id.checkbox).performClick();
        assertTrue(AppListStore.isSelected("com.android.mms"));
        assertEquals(2, AppListStore.getSelectedApps().size());
        first.pause().stop().destroy();

        // After freshStore, a new screen must still show the changed choice: the chat app first
        // and unchecked, and the other two checked.
        freshStore();
        rows = open(Robolectric.buildActivity(AppListActivity.class));
        assertEquals("[微信:false, 短信:true, 日历:true]", rows.keySet().toString());
    }

    @Test
    public void recreatedScreenKeepsOneList() {
        // Recreating the screen must leave one fragment.
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class).setup();
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
