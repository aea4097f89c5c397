/*
 * Runs a deep boost screen: a presenter scans for apps, each item reported to onItemAdded joins a
 * pre-selected list, and its size is summed into totalSize. The BoostView callbacks and the row
 * and header checkboxes all write to the adapter, selectedItems and totalSize, and refreshUi then
 * redraws the count, title, button and door bell from that shared state. The boost button checks
 * accessibility, usage access and overlay permission in that order, showing a guidance dialog for
 * the first one missing. Once all are granted it shows a float window and starts a kill task
 * through BoostProcessor. The float window reopens this activity through startFromFloatWindow, and
 * onNewIntent reads its extras to hide the window and possibly move on to a completion screen.
 */
package com.quameza.app.main.boost;

import com.quameza.app.bean.AppInfo;
import core.AppItem;
import core.BaseActivity;
import core.BaseAdapter;
import app.core.BaseViewHolder;
import core.BoostPresenter;
import core.BoostProcessor;
import core.BoostProcessorListener;
import core.BoostView;
import core.FloatWindowService;
import core.OverlayPermission;
import core.PermissionChecker;
import core.SelectionListener;
import app.core.ServiceManager;
import core.SizeFormatter;
import core.TaskFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMTimerListener;
import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.main.widget.GuidanceDialog;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeepBoostActivity extends BaseActivity implements BoostView {

    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView tvSymbolPercent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.button)
    public Button button;
    @BindView(R.id.scan_layout)
    public ScanAnimView scanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;

    @BindView(R.id.door)
    public DoorBellAnimal doorBellAnimal;

    /**
     * Starts in select-all mode, so every row added during the scan shows as checked and counts
     * toward totalSize.
     */
    public BoostAdapter adapter;

    /**
     * tvCount and ivCheckBox live in the header view inflated in onInitView, not in the bound
     * layout, so they stay null until then.
     */
    public TextView tvCount;
    public BoostPresenter presenter;
    /**
     * Sum of getSize over the selected items. onItemAdded adds to it item by item, and
     * calculateSelectedSize recomputes it from scratch; any value above zero enables the button
     * and shows the door bell.
     */
    public long totalSize = 0;
    /**
     * Items handed to the float window and turned into the package list for the kill task. Row
     * clicks, the header checkbox and the item callbacks keep it in step with the checked rows.
     */
    public List<AppItem> selectedItems = new ArrayList<>();
    public ImageView ivCheckBox;

    /**
     * Set only in onNewIntent when the activity is reopened from the float window; onDestroy
     * treats a non-null timer as the sign that the window may still need hiding.
     */
    public CMTimer timer;
    public TaskFactory taskFactory;
    public BoostProcessor processor;

    public BoostProcessorListener taskListener;

    /**
     * True from the moment the float window is shown until onNewIntent sees the from_float_window
     * extra; while it is true, onBackPressed does nothing.
     */
    public boolean floatWindowShown = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_boost;
    }

    @Override
    public Button getButton() {
        return button;
    }

    @Override
    public ScanAnimView getScanView() {
        return scanView;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        setStatusBarColor(R.color.blueMain);
        tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        taskFactory = ServiceManager.getInstance().createInstance(TaskFactory.class);
        processor = ServiceManager.getInstance().createInstance(BoostProcessor.class);
        taskListener = new BoostProcessorListener() {
            // Guards onFinished so the listener is detached and the processor released only once,
            // even if finish is reported more than once.
            public boolean finished = false;

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onItemFound(AppInfo appInfo, int progress) {

            }

            @Override
            public void onFinished(boolean boostModule) {
                if (finished) {
                    return;
                }
                finished = true;
                processor.removeListener(taskListener);
                processor.release();
            }
        };
        // The listener is registered before any task can be started from the button, so the first
        // finish is never missed.
        processor.addListener(this, taskListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoostAdapter();
        adapter.setSelectAll(true);
        View headerView = getLayoutInflater().inflate(R.layout.header_boost, recyclerView, false);
        tvCount = headerView.findViewById(R.id.tv_count);
        ivCheckBox = headerView.findViewById(R.id.iv_check_box);
        // Ticked to match the adapter's select-all state set just above.
        ivCheckBox.setSelected(true);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setSelectionListener(adapterListener);
        // Flips the whole list. With the header ticked, a click turns select-all off, empties
        // selectedItems, unticks the header and recomputes totalSize to 0, which disables the
        // button; a second click adds every adapter item back.
        ivCheckBox.setOnClickListener(v -> {
            boolean wasSelected = ivCheckBox.isSelected();
            adapter.setSelectAll(!wasSelected);
            selectedItems.clear();
            if (!wasSelected) selectedItems.addAll(adapter.getItems());
            ivCheckBox.setSelected(!wasSelected);
            adapter.notifyDataSetChanged();
            calculateSelectedSize();
        });
        OverlayPermission.register(this);
        // Stays off until refreshUi or onScanFinished sees a finished scan with totalSize above
        // zero.
        button.setEnabled(false);
        button.setOnClickListener(v -> {
            JSONObject jsonObject = new JSONObject();
            // Accessibility and usage access are checked first (guidance dialog 1), then overlay
            // permission on API 23 and above (dialog 2). Each branch logs which path the click
            // took.
            if (!PermissionChecker.isAccessibilityOn(this) || !PermissionChecker.isUsageAccessOn(this)) {
                GuidanceDialog.show(DeepBoostActivity.this, 1);
                UtilsJson.JsonSerialization(jsonObject, "status", "dialog_accessibility");
                UtilsLog.log("optimize", "button_click", jsonObject);
            } else if (!OverlayPermission.hasPermission(this) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                GuidanceDialog.show(DeepBoostActivity.this, 2);
                UtilsJson.JsonSerialization(jsonObject, "status", "dialog_float");
                UtilsLog.log("optimize", "button_click", jsonObject);
            } else if (OverlayPermission.hasPermission(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (PermissionChecker.isAccessibilityOn(this) && PermissionChecker.isUsageAccessOn(this)) {
                    UtilsJson.JsonSerialization(jsonObject, "status", "boost");
                    UtilsLog.log("optimize", "button_click", jsonObject);
                    // With nothing selected there is nothing to kill, so the screen goes straight
                    // to CompletePageActivity with 5 and the value from getFrom, then closes.
                    if (selectedItems == null || selectedItems.size() == 0) {
                        CompletePageActivity.start(this, 5, getFrom());
                        finish();
                    } else {
                        // The float window receives the same selectedItems list that
                        // killSelectedProcesses reads next, and floatWindowShown makes back
                        // presses ignored from here on.
                        ServiceManager.getInstance().createInstance(FloatWindowService.class).show(this, R.layout.layout_float_window, selectedItems);
                        floatWindowShown = true;
                        killSelectedProcesses();
                    }
                }
            }
        });
        // The presenter is created after the adapter and header exist, because refreshUi and the
        // scan callbacks write to both.
        presenter = ServiceManager.getInstance().createInstance(BoostPresenter.class);
        presenter.addListener(this, this);
        // totalSize is still 0 here, so the button stays disabled and the door bell hidden.
        refreshUi();
        presenter.startScan();
        scanView.start();
        setStatusText(getString(R.string.text_scanning));
    }

    /**
     * Starts a kill task for the package names in selectedItems, but only below API 26 and only
     * while usage access and accessibility are both on, checked against the application context.
     * Otherwise it returns without starting anything, so only the float window is shown. The
     * filter and the kill task are both built with 4096, and the task is given this activity.
     */
    public final void killSelectedProcesses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        if (!PermissionChecker.isUsageAccessOn(ServiceManager.getApplication())) {
            return;
        }
        if (!PermissionChecker.isAccessibilityOn(ServiceManager.getApplication())) {
            return;
        }
        List<String> deepKillList = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            deepKillList.add(selectedItems.get(i).getPackageName());
        }
        processor.startTask(taskFactory.createFilter(4096)
                , taskFactory.createKillTask(4096, deepKillList, this));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public int getTitleRes() {
        return R.string.deep_boost_text;
    }

    /**
     * Mirrors the adapter's selection callbacks onto the header checkbox: onSelected ticks it and
     * onDeselected clears it. The null checks cover callbacks that arrive before the header has
     * been inflated.
     */
    public final SelectionListener adapterListener = new SelectionListener() {
        @Override
        public void onSelected() {
            if (ivCheckBox != null) {
                ivCheckBox.setSelected(true);
            }
        }

        @Override
        public void onDeselected() {
            if (ivCheckBox != null) {
                ivCheckBox.setSelected(false);
            }
        }
    };

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * New items go to position 0, so the newest find is on top. Because select-all is on during
     * the scan, each item also joins selectedItems, and its size is added to totalSize; for
     * example, finds of 30 MB and 12 MB give 42 MB.
     */
    @Override
    public void onItemAdded(AppItem item) {
        selectedItems.add(item);
        adapter.add(0, item);
        totalSize += item.getSize(this);
        refreshUi();
    }

    /**
     * SizeFormatter returns two strings: the first goes into tvValue and the second into
     * tvSymbolPercent. The null check covers calls made after the bound views were cleared.
     */
    @Override
    public void updateTotal(long size) {
        super.updateTotal(size);
        String[] value = SizeFormatter.format(size);
        if (tvValue != null && tvSymbolPercent != null) {
            tvValue.setText(value[0]);
            tvSymbolPercent.setText(value[1]);
        }
    }

    /**
     * Needs tvCount and presenter, so it only works after onInitView has set them. While the
     * presenter is still running the button stays off; afterwards it turns on only when totalSize
     * is above zero.
     */
    public final void refreshUi() {
        tvCount.setText(String.valueOf(adapter.getCount()));
        updateTitle();
        if (presenter.isRunning()) {
            button.setEnabled(false);
        } else {
            button.setEnabled(getTotalSize() > 0);
        }
        updateDoorBell();
    }

    /**
     * The door bell is attached to the button and shown whenever something is selected, and hidden
     * when totalSize is 0.
     */
    public final void updateDoorBell() {
        if (getTotalSize() > 0) {
            attachDoorBell(doorBellAnimal, button);
            doorBellAnimal.setVisibility(View.VISIBLE);
        } else {
            doorBellAnimal.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the scan and its animation, swaps the scan view for the result layout under clRoot,
     * relabels the button as boost, and enables it only when something is selected.
     */
    @Override
    public void onScanFinished() {
        stopScan();
        UtilsLog.log("optimize", "search", null);
        scanView.stop();
        transitionToResult(clRoot, scanView, true);
        button.setText(R.string.text_boost);
        button.setEnabled(totalSize > 0);
        updateDoorBell();
    }

    @Override
    public void onItemRemoved(AppItem item) {
        // Removes the item from the list and the selection, then sums the selected rows again.
        selectedItems.remove(item);
        adapter.remove(item);
        calculateSelectedSize();
    }

    /**
     * Request code 273 logs only if accessibility and usage access are both on now, and 274 logs
     * only if overlay permission is now held; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 273) {
            if (PermissionChecker.isAccessibilityOn(this) && PermissionChecker.isUsageAccessOn(this)) {
                UtilsLog.log("optimize", "accessibility", null);
            }
        } else if (requestCode == 274) {
            if (OverlayPermission.hasPermission(this)) {
                UtilsLog.log("optimize", "float", null);
            }
        }
    }

    /**
     * Back presses are ignored while the float window is shown. Otherwise the activity closes, the
     * processor is released and the scan is stopped.
     */
    @Override
    public void onBackPressed() {
        if (!floatWindowShown) {
            super.onBackPressed();
            if (processor != null) {
                processor.release();
            }
            stopScan();
        }
    }

    /**
     * Detaches from the presenter and adapter first, then stops the animation, the float window
     * timer and the processor, and calls super last.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.removeListener(this);
        }
        if (adapter != null) {
            adapter.removeSelectionListener(adapterListener);
        }
        if (scanView != null) {
            scanView.stop();
        }
        // A non-null timer means the activity was reopened from the float window, so the window is
        // hidden and the pending timer stopped.
        if (timer != null) {
            ServiceManager.getInstance().createInstance(FloatWindowService.class).hide();
            timer.stop();
            ServiceManager.getInstance().createInstance(FloatWindowService.class).hide();
        }
        if (processor != null) {
            processor.removeListener(taskListener);
            processor.release();
        }
        stopScan();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent reads the new extras rather than those of the launch that
        // created the activity.
        setIntent(intent);
        if (getIntent() != null) {
            // from_float_window means the user came back from the float window, so after the timer
            // fires back presses work again.
            boolean fromFloatWindow = getIntent().getBooleanExtra("from_float_window", false);
            if (fromFloatWindow) {
                // Hide the float window after a one-second delay
                timer = new CMTimer();
                timer.start(1000, 0, new ICMTimerListener() {
                    @Override
                    public void onComplete(long id) {
                        ServiceManager.getInstance().createInstance(FloatWindowService.class).hide();
                    }
                });
                floatWindowShown = false;
            }
            // skip_to_complete moves on to CourseAnimActivity with 5 and this screen's source,
            // then closes this one.
            boolean goToCompleteResult = getIntent().getBooleanExtra("skip_to_complete", false);
            if (goToCompleteResult) {
                CourseAnimActivity.start(DeepBoostActivity.this, 5, getFrom());
                finish();
            }
        }
    }

    /**
     * Both extras are read in onNewIntent, and the zero transition arguments turn off the switch
     * animation.
     */
    public static void startFromFloatWindow(Activity activity, boolean skipToCompleteResult) {
        Intent intent = new Intent(activity, DeepBoostActivity.class);
        intent.putExtra("from_float_window", true);
        intent.putExtra("skip_to_complete", skipToCompleteResult);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * An inner class, so row clicks can update selectedItems and call calculateSelectedSize on the
     * activity.
     */
    public class BoostAdapter extends BaseAdapter<AppItem> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            AppItem appItem = getItem(position);
            viewHolder.ivAppIcon.setImageDrawable(appItem.getIcon());
            viewHolder.tvAppName.setText(appItem.getAppName(DeepBoostActivity.this));
            String[] value = SizeFormatter.format(appItem.getSize(DeepBoostActivity.this));
            String sizeText = value[0] + value[1];
            viewHolder.tvSize.setText(sizeText);
            viewHolder.ivCheckBox.setSelected(appItem.isSelected());
            // A click flips the item's flag, recomputes totalSize, keeps selectedItems in step,
            // rebinds the row so the checkbox icon updates, and then notifies the selection
            // listeners.
            viewHolder.ivCheckBox.setOnClickListener(v -> {
                appItem.setSelected(!appItem.isSelected());
                calculateSelectedSize();
                if (appItem.isSelected()) {
                    selectedItems.add(appItem);
                } else {
                    selectedItems.remove(appItem);
                }
                notifyItemChanged(viewHolder.getAdapterPosition());
                notifySelectionChanged();
            });
            // Only the row whose position equals getCount() - 1 shows the spacer, so the final row
            // gets extra space below it.
            if (position == getCount() - 1) {
                viewHolder.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through DeepBoostActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView ivAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.iv_check_box)
        public ImageView ivCheckBox;
        @BindView(R.id.view_space)
        public View mViewSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Recomputes totalSize from the adapter's items rather than selectedItems, counting only
     * non-null checked items; rows of 8, 20 and 5 MB with the middle one unchecked give 13 MB. If
     * the adapter has no list, it returns without touching totalSize or the UI.
     */
    public final void calculateSelectedSize() {
        List<AppItem> items = adapter.getItems();
        if (items == null) {
            return;
        }
        long size = 0;
        for (AppItem item : items) {
            if (item != null && item.isSelected()) {
                size += item.getSize(this);
            }
        }
        totalSize = size;
        refreshUi();
    }
}
