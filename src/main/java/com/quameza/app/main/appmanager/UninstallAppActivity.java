/*
 * Screen that lists apps for uninstalling, with its data supplied by an UninstallService. setupUi
 * sets the status bar colour, builds the service listener, and then runs initData. initData
 * creates the service, registers the listener and calls load. It then shows a cached list, or
 * starts a scan while the progress bar stays up. Later, service callbacks hand the current list to
 * the adapter with a full, insert or remove notification. onDestroy unregisters the listener and
 * releases the service.
 */
package com.quameza.app.main.appmanager;

import app.core.AppAdapter;
import com.quameza.app.bean.AppInfo;
import app.core.BaseActivity;
import app.core.ServiceManager;
import app.core.Tracker;
import app.core.UninstallListener;
import app.core.UninstallService;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Uninstall app
 */
public class UninstallAppActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    public AppAdapter adapter;
    // data
    public UninstallService service;
    public UninstallListener serviceListener;

    /**
     * A null context is ignored, so no activity is launched.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, UninstallAppActivity.class);
        context.startActivity(intent);
    }

    public final void initData() {
        service = ServiceManager.getInstance().createInstance(UninstallService.class);
        service.addListener(this, serviceListener);
        service.load();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        List<AppInfo> appInfoList = new ArrayList<>();
        // The adapter starts with an empty list. This way the RecyclerView has an adapter before
        // any data arrives, and later callbacks only replace its data.
        adapter = new AppAdapter(appInfoList, this);
        mRecyclerView.setAdapter(adapter);
        //check if first time to load data
        List<AppInfo> list = service.getAppList();
        // If the service already holds a non-empty list, it is shown at once. For a null or empty
        // list a scan is started; the progress bar stays until onDataLoaded calls showList.
        if (list != null && list.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            showList(list);
        }else {
            service.startScan();
        }
    }

    public final void initServiceListener() {
        // Each callback passes the service's current list to the adapter. Inserts and removals
        // also carry the changed index, so only that row is animated.
        serviceListener = new UninstallListener() {
            @Override
            public void onDataLoaded() {
                showList(service.getAppList());
            }

            @Override
            public void onItemRemoved(List<AppInfo> list, int position) {
                removeItem(list, position);
            }

            @Override
            public void onItemInserted(List<AppInfo> list, int position) {
                insertItem(list, position);
            }

            @Override
            public void onListUpdated() {
                updateAdapter(service.getAppList());
            }
        };
    }


    public final void initStatusBar() {
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null));
    }

    /**
     * Each step is null-checked, so a call before the views or adapter exist does not crash.
     * Showing a list always swaps the progress bar for the RecyclerView.
     */
    public final void showList(List<AppInfo> list) {
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showList, this leaves the RecyclerView and progress bar visibility as it is.
     */
    public final void updateAdapter(List<AppInfo> list) {
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    public final void insertItem(List<AppInfo> list, int index) {
        adapter.setData(list);
        adapter.notifyItemInserted(index);
        // A new item at index 0 is scrolled into view, because otherwise it could be inserted
        // above the visible area.
        if (index == 0 && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(index);
        }
    }

    public final void removeItem(List<AppInfo> list, int index) {
        adapter.setData(list);
        adapter.notifyItemRemoved(index);
        // Each removal reported by the service is recorded with Tracker as "success".
        Tracker.track("success");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // service is null when the activity is destroyed before initData has run. In that case
        // there is nothing to unregister or release.
        if (service != null) {
            service.removeListener(serviceListener);
            service.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstall;
    }

    @Override
    public void setupUi() {
        initStatusBar();
        // initServiceListener must run before initData, because initData registers serviceListener
        // with the service. In the reverse order a null listener would be registered.
        initServiceListener();
        initData();
    }

}
