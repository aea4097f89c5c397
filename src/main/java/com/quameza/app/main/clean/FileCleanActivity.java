/*
 * Subclasses supply the title and scanItems. initView runs that scan on a thread-pool worker, and
 * its completion hands the found rows to onScanned, which either jumps straight to the result page
 * or fills the list. The items list backs the adapter, the header and the button, and every
 * checkbox toggle and every clean goes through refresh to redraw them. Cleaning deletes the
 * checked rows, sums the bytes actually freed, and then either opens the result page or shows a
 * toast and stays.
 */
package com.quameza.app.main.clean;

import app.core.BaseActivity;
import app.core.ToastUtils;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import com.quameza.app.main.file.dialog.DeleteDialog;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list screen of every file cleaner: scans on a worker thread, lists the items with their
 * sizes, deletes the checked ones (after DeleteDialog's confirm where asked) and opens the result
 * page of the cleaner's type with the freed size.
 */
public abstract class FileCleanActivity extends BaseActivity {
    public TextView tvSize;
    public TextView tvInfo;
    public RecyclerView recyclerView;
    public Button btnClean;
    /**
     * The rows shown. The adapter, refresh, getHeaderText and clean all work on this one list, and
     * clean removes rows from it.
     */
    public List<FileScanner.Item> items = new ArrayList<>();
    public ItemAdapter adapter = new ItemAdapter();

    public abstract String getTitleText();

    /** Runs on a worker thread. */
    public abstract List<FileScanner.Item> scanItems();

    /** The result page type, -1 when the cleaner has none. */
    public int getResultType() {
        // Returning 0 or more makes onScanned and clean go to CompletePageActivity with that type
        // instead of staying on the list.
        return -1;
    }

    /**
     * When true, the button uses the fc_delete label and a DeleteDialog must be accepted first.
     * When false, onCleanClicked cleans at once and the label uses fc_clean.
     */
    public boolean askConfirm() {
        return true;
    }

    /**
     * When false, the clean button and every row's checkbox are hidden and row clicks do nothing,
     * so the screen only lists.
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * Totals all rows, checked or not, so the header keeps showing the full found size while the
     * button shows only the checked part.
     */
    public String getHeaderText() {
        long size = 0;
        for (FileScanner.Item item : items) size += item.size;
        return FileScanner.format(size);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_clean;
    }

    @Override
    public void initView() {
        MyToolbar myToolbar = findViewById(R.id.my_toolbar);
        tvSize = findViewById(R.id.tv_size);
        tvInfo = findViewById(R.id.tv_info);
        recyclerView = findViewById(R.id.recycler_view);
        btnClean = findViewById(R.id.btn_clean);
        myToolbar.setTitle(getTitleText());
        myToolbar.setOnClickCloseListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        btnClean.setVisibility(isSelectable() ? View.VISIBLE : View.GONE);
        // Disabled until refresh sees at least one checked row.
        btnClean.setEnabled(false);
        btnClean.setOnClickListener(view -> onCleanClicked());
        tvInfo.setText(R.string.fc_scanning);
        // scanItems walks storage and can be slow, so it runs in onRun on a pool worker. Its
        // result is kept in the listener's field and passed on from onComplete.
        CMLibFactory.getInstance().createInstance(ICMThreadPool.class).run(new ICMThreadPoolListener() {
            List<FileScanner.Item> found;

            @Override
            public void onRun() {
                found = scanItems();
            }

            @Override
            public void onComplete() {
                onScanned(found);
            }
        });
    }

    public void onScanned(List<FileScanner.Item> found) {
        // The user may leave while the scan runs; without this check, a closing screen would still
        // fill its list or start the result page.
        if (isFinishing()) return;
        items.addAll(found);
        // Nothing found: a cleaner with a result page goes there with 0B.
        if (items.isEmpty() && getResultType() >= 0) {
            openResult(0);
            return;
        }
        // Otherwise the list is drawn. For a cleaner without a result page this can be an empty
        // list, which then shows fc_none.
        refresh();
    }

    /**
     * Sums only the checked rows for the button. With rows of 4, 6 and 2 MB where the first two
     * are checked, the button's amount is 10 MB and it is enabled, while the header still shows 12
     * MB. With nothing checked, the button is disabled.
     */
    public void refresh() {
        long size = 0;
        boolean any = false;
        for (FileScanner.Item item : items) {
            if (item.checked) {
                size += item.size;
                any = true;
            }
        }
        tvInfo.setText(items.isEmpty() ? R.string.fc_none : R.string.fc_scan_done);
        tvSize.setText(getHeaderText());
        btnClean.setText(getString(askConfirm() ? R.string.fc_delete : R.string.fc_clean, FileScanner.format(size)));
        btnClean.setEnabled(any);
        adapter.notifyDataSetChanged();
    }

    public void onCleanClicked() {
        if (!askConfirm()) {
            clean();
            return;
        }
        DeleteDialog dialog = DeleteDialog.create(this);
        // DeleteDialog.create may give null, in which case the click does nothing and no file is
        // touched.
        if (dialog == null) return;
        // Only the positive button cleans; any other answer leaves the list as it is.
        dialog.setListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) clean();
        });
        dialog.show();
    }

    public void clean() {
        long freed = 0;
        // The iterator's remove drops each checked row while walking the list; removing through
        // items itself inside this loop would throw ConcurrentModificationException.
        for (Iterator<FileScanner.Item> it = items.iterator(); it.hasNext(); ) {
            FileScanner.Item item = it.next();
            if (item.checked) {
                // freed grows only by the bytes delete reports, so files that could not be deleted
                // do not count, yet their row is still removed below.
                freed += FileScanner.delete(item.files);
                it.remove();
            }
        }
        // Cleaners with a result page leave this screen with the freed size; the rest show it in a
        // toast and redraw the shortened list.
        if (getResultType() >= 0) {
            openResult(freed);
            return;
        }
        ToastUtils.showToast(this, getString(R.string.fc_cleaned, FileScanner.format(freed)));
        refresh();
    }

    /**
     * Starts the result page before finishing, passing the freed bytes already formatted as text.
     */
    public void openResult(long freed) {
        CompletePageActivity.start(this, getResultType(), getFrom(), FileScanner.format(freed));
        finish();
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; every row
            // is inflated from item_file_clean.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_clean, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileScanner.Item item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_item_name)).setText(item.name);
            ((TextView) view.findViewById(R.id.tv_item_info)).setText(item.info);
            ((TextView) view.findViewById(R.id.tv_item_size)).setText(FileScanner.format(item.size));
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            checkBox.setVisibility(isSelectable() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.checked);
            // The listener is set on each bind so it holds this position's item. Toggling it and
            // calling refresh updates the button and redraws every row, which sets each checkbox
            // again from item.checked.
            view.setOnClickListener(v -> {
                if (isSelectable()) {
                    item.checked = !item.checked;
                    refresh();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
