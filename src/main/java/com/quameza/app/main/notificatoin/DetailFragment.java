/*
 * Shows the notifications stored through NotificationContract, with an empty-state view and a
 * button that clears them all. The fragment registers one listener, and both the first load and
 * every later reload arrive at show(), which replaces the adapter. Cleaning empties AppListStore
 * and then reloads through the same model, so the list and the empty view update through that same
 * path. Rows resolve each app's icon and label from PackageManager, and fall back to the bare
 * package name when the app is gone.
 */
package com.quameza.app.main.notificatoin;

import app.core.AppListStore;
import app.core.BaseFragment;
import app.core.NotificationContract;
import app.core.NotificationListener;
import app.core.ServiceManager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.NotificationInfo;
import com.inter.phone.cleaner.master.app.R;

import java.util.Collections;
import java.util.List;

/**
 * The captured notifications, newest first, with a button that cleans them all.
 */
public class DetailFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Obtained in onViewCreated; every load and reload goes through this instance.
     */
    public NotificationContract model;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notification_detail;
    }

    /**
     * Both callbacks are routed into show(), so an empty result reaches the same path and turns
     * the empty view on.
     */
    public NotificationListener listener = new NotificationListener() {
        @Override
        public void onNotificationsLoaded(List<NotificationInfo> notifications) {
            show(notifications);
        }

        @Override
        public void onNotificationsEmpty() {
            show(Collections.emptyList());
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.notification_list);
        emptyView = view.findViewById(R.id.notification_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        model = ServiceManager.get().createInstance(NotificationContract.class);
        // Bound to the view's lifecycle owner rather than the fragment's, so callbacks stop with
        // this view and do not pile up when the view is recreated.
        model.addListener(getViewLifecycleOwner(), listener);
        // Reloading after the clean finds nothing stored, so the summary notification is cancelled.
        view.findViewById(R.id.tv_clean_all).setOnClickListener(v -> {
            // The store is cleared first; reloading after that is what refreshes the list.
            AppListStore.clearNotifications();
            model.loadNotifications();
        });
        // Initial load; the result arrives through the listener above.
        model.loadNotifications();
    }

    public void show(List<NotificationInfo> notifications) {
        // A fresh adapter is created on every load instead of mutating the old one, so the list
        // always matches exactly what was last delivered.
        recyclerView.setAdapter(new NotificationAdapter(notifications));
        emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the given list as is; it never changes, because each reload builds a new adapter.
     */
    public static class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<NotificationInfo> items;

        public NotificationAdapter(List<NotificationInfo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NotificationInfo info = items.get(position);
            View view = holder.itemView;
            TextView appName = view.findViewById(R.id.tv_app);
            ImageView icon = view.findViewById(R.id.iv_icon);
            PackageManager pm = view.getContext().getPackageManager();
            try {
                // Throws NameNotFoundException when the package is no longer installed, which
                // leads to the fallback below.
                ApplicationInfo app = pm.getApplicationInfo(info.packageName, 0);
                icon.setImageDrawable(app.loadIcon(pm));
                appName.setText(app.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                // A recycled row must not keep the previous app's icon.
                icon.setImageDrawable(pm.getDefaultActivityIcon());
                // With no label available, the raw package name stands in as the row's app name.
                appName.setText(info.packageName);
            }
            ((TextView) view.findViewById(R.id.tv_title)).setText(info.title);
            ((TextView) view.findViewById(R.id.tv_text)).setText(info.text);
            ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormat.format("MM-dd HH:mm", info.time));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
