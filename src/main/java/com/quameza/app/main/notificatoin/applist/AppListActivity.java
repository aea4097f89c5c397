/*
 * Opens the app selection screen. initView applies the theme colour and adds one AppListFragment
 * to the content container, tagged so that a recreated activity does not add it twice.
 */
package com.quameza.app.main.notificatoin.applist;

import app.core.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import com.inter.phone.cleaner.master.app.R;

public class AppListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_applist;
    }

    @Override
    public void initView() {
        applyThemeColor(R.color.blueMain);
        FragmentManager manager = getSupportFragmentManager();
        // Each activity has its own FragmentManager, so this tag can match the one in
        // NotificationListActivity without clashing.
        if (manager.findFragmentByTag("fragment_notification") == null) {
            AppListFragment appListFragment = new AppListFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(com.bun.miitmdid.R.id.content, appListFragment, "fragment_notification");
            transaction.commit();
        }
    }
}
