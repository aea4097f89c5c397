/*
 * Lists every launcher app except this one, one row per package, each with a switch that stores
 * its locked state in LockService. The list is built once in initViews from PackageManager, and
 * each row reads and writes LockService directly. AppLockService is started on every open of the
 * screen. The usage-access prompt is shown or hidden on each resume, so it follows changes made in
 * system settings.
 */
package com.quameza.app.main.lock;

import app.core.AppLockService;
import app.core.BaseActivity;
import app.core.BaseViewHolder;
import app.core.LockService;
import app.core.ServiceManager;
import core.PermissionChecker;
import core.SettingsLauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;

/** The launcher apps, each with a lock switch; usage access is asked for while it is off. */
public class AppLockActivity extends BaseActivity {
    /**
     * One ResolveInfo per package, in the order PackageManager returned them; the adapter indexes
     * this list by position.
     */
    public List<ResolveInfo> apps = new ArrayList<>();
    public TextView tvUsageAccess;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, AppLockActivity.class);
        intent.putExtra("type", from);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock;
    }

    @Override
    public void initViews() {
        this.<MyToolbar>findViewById(R.id.my_toolbar).setTitle(getString(R.string.app_lock_title));
        LockService lockService = ServiceManager.getInstance().createInstance(LockService.class);
        PackageManager pm = getPackageManager();
        List<String> packages = new ArrayList<>();
        // A package can have several launcher activities, so the packages list keeps only the
        // first entry for each package; this app's own package is skipped, so it can never be
        // locked from here.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(getPackageName()) && !packages.contains(pkg)) {
                packages.add(pkg);
                apps.add(info);
            }
        }
        tvUsageAccess = findViewById(R.id.tv_usage_access);
        // Opens the system usage-access settings; the prompt's visibility is refreshed in onResume
        // when the user comes back.
        tvUsageAccess.setOnClickListener(v -> SettingsLauncher.openUsageSettings(this));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_lock, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ResolveInfo info = apps.get(position);
                String pkg = info.activityInfo.packageName;
                ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageDrawable(info.loadIcon(pm));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(info.loadLabel(pm));
                SwitchCompat lockSwitch = holder.itemView.findViewById(R.id.sw_lock);
                // The old listener is cleared before setChecked, because on a recycled row it
                // would still hold the previous row's package and would write this row's state
                // into that app's lock.
                lockSwitch.setOnCheckedChangeListener(null);
                lockSwitch.setChecked(lockService.getLockedApps().contains(pkg));
                // The package is captured per bind, so a toggle locks or unlocks exactly the app
                // shown in this row.
                lockSwitch.setOnCheckedChangeListener((button, checked) -> lockService.setAppLocked(pkg, checked));
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
        // Started on every initViews call, whether or not any app is locked yet.
        ServiceManager.getInstance().createInstance(AppLockService.class).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on resume rather than once, so the prompt disappears as soon as the user grants
        // access in settings and returns.
        tvUsageAccess.setVisibility(PermissionChecker.isUsageAccessOn(this) ? View.GONE : View.VISIBLE);
    }
}
