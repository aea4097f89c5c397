/*
 * Registers itself as the BoostPresenter's view and starts its scan together with the scan
 * animation. The presenter then calls onItemAdded and onItemRemoved for running apps and
 * onScanFinished at the end. Found apps gather in items, and their summed size feeds the status
 * line.
 */
package com.quameza.app.main.boost;

import app.core.BaseActivity;
import app.core.ServiceManager;

import android.widget.TextView;

import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.view.ScanAnimView;
import com.inter.phone.cleaner.master.app.R;

import core.AppItem;
import core.BoostPresenter;
import core.BoostProcessor;
import core.BoostView;
import core.SizeFormatter;
import core.TaskFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick boost: scans the running apps (BoostPresenter), stops their background processes, then
 * shows the boost result (type 1).
 */
public class BoostActivity extends BaseActivity implements BoostView {
    public ScanAnimView scanView;
    public TextView tvStatus;
    public final List<AppItem> items = new ArrayList<>();
    public long totalSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_boost;
    }

    @Override
    public void initViews() {
        setStatusBarColor(R.color.blueMain);
        scanView = findViewById(R.id.scan_layout);
        tvStatus = findViewById(R.id.tv_status);
        BoostPresenter presenter = ServiceManager.getInstance().createInstance(BoostPresenter.class);
        presenter.addListener(this, this);
        presenter.startScan();
        scanView.start();
    }

    @Override
    public void onItemAdded(AppItem item) {
        items.add(item);
        // totalSize is a running sum. The status text shows how many apps are listed and that sum,
        // with value and unit joined as in "120MB".
        totalSize += item.getSize(this);
        String[] size = SizeFormatter.format(totalSize);
        tvStatus.setText(getString(R.string.boost_scan_status, items.size(), size[0] + size[1]));
    }

    @Override
    public void onItemRemoved(AppItem item) {
        // Only the list shrinks here, so the package list built at the end leaves this app out.
        items.remove(item);
    }

    @Override
    public void onScanFinished() {
        scanView.stop();
        List<String> packages = new ArrayList<>();
        for (AppItem item : items) {
            packages.add(item.getPackageName());
        }
        // The package names of the apps still listed go into a kill task from TaskFactory, which
        // BoostProcessor starts together with a filter; both are built with 0.
        TaskFactory tasks = ServiceManager.getInstance().createInstance(TaskFactory.class);
        ServiceManager.getInstance().createInstance(BoostProcessor.class)
                .startTask(tasks.createFilter(0), tasks.createKillTask(0, packages, this));
        // The result page of type 1 is started before this screen finishes.
        CompletePageActivity.start(this, 1, getFrom());
        finish();
    }
}
