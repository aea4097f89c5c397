/*
 * Walks the installed packages one at a time at 60 ms per step, showing each app's name and the
 * percentage done. checkNext posts itself until every package has been shown, then opens
 * SecurityEndActivity and finishes. The checked counter is both the next index and the progress
 * value.
 */
package com.quameza.app.main.security;

import app.core.BaseActivity;

import android.content.pm.PackageInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * Checks the installed apps one by one, showing the progress and the app being checked, then
 * opens SecurityEndActivity with the same "from".
 */
public class SecurityScanActivity extends BaseActivity {
    public ProgressBar progressBar;
    public TextView tvProgress;
    public TextView tvApp;
    public List<PackageInfo> apps;
    /**
     * Index of the next package, and also the count already shown.
     */
    public int checked = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_scan;
    }

    @Override
    public void initView() {
        MyToolbar myToolbar = findViewById(R.id.my_toolbar);
        myToolbar.setTitle(getString(R.string.sec_title));
        myToolbar.setOnClickCloseListener(view -> finish());
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        tvApp = findViewById(R.id.tv_app);
        apps = getPackageManager().getInstalledPackages(0);
        progressBar.setMax(apps.size());
        // Starts the self-posting chain; each step schedules the next.
        checkNext();
    }

    public void checkNext() {
        // Stops the chain once the activity is closing, so a pending post does not launch the end
        // screen again.
        if (isFinishing()) return;
        // With no packages, this is true at once and the end screen opens immediately, before any
        // division by the size.
        if (checked == apps.size()) {
            SecurityEndActivity.launch(this, getFrom());
            finish();
            return;
        }
        PackageInfo app = apps.get(checked++);
        // Falls back to the package name when there is no application info to load a label from.
        CharSequence name = app.applicationInfo == null ? app.packageName : app.applicationInfo.loadLabel(getPackageManager());
        tvApp.setText(getString(R.string.sec_checking, name));
        progressBar.setProgress(checked);
        // Integer percent after the increment: 3 of 40 apps gives 300 / 40 = 7%.
        tvProgress.setText(checked * 100 / apps.size() + "%");
        // Posted on a view, so each step runs on the main thread 60 ms after the previous one.
        tvApp.postDelayed(this::checkNext, 60);
    }
}
