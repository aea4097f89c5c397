/*
 * Shows the app's permissions in a vertical RecyclerView. initViews gets a PermissionService from
 * ServiceManager, fetches the permission list once and hands it to a new PermissionAdapter.
 * Nothing in this class reloads the list while the screen stays open.
 */
package com.quameza.app.main.permission;

import app.core.BaseActivity;
import app.core.PermissionAdapter;
import app.core.PermissionService;
import app.core.ServiceManager;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.PermissionBean;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

public class PermissionListActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public PermissionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_list;
    }

    public static void start(Context context) {
        // Unlike GuideAnimActivity.start, this has no null check, so a null context throws a
        // NullPointerException.
        context.startActivity(new Intent(context, PermissionListActivity.class));
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PermissionService permissionService = ServiceManager.getInstance().createInstance(PermissionService.class);
        // Fetched once per initViews; the adapter shows this list as it was returned.
        List<PermissionBean> permissionBeanList = permissionService.getPermissionList();

        adapter = new PermissionAdapter(permissionBeanList);
        recyclerView.setAdapter(adapter);
    }
}
