/*
 * Keeps items in one list and maps adapter positions to it by subtracting headerCount, 1 with a
 * header and 0 without. The header gets its own view type and a plain BaseViewHolder and is never
 * bound; items are inflated from getLayoutId and bound by the subclass. Selection lives on the
 * items, and setSelectAll changes them without notifying anyone, so the caller refreshes the views
 * and calls notifySelectionChanged.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Items under an optional header view. Positions given to bindViewHolder and getItem are item
 * positions (the header not counted). Items added take the select-all state; the selection
 * listener hears whether all items are selected after notifySelectionChanged. (Holders are typed
 * RecyclerView.ViewHolder because the Adapter's own bindViewHolder(VH, int) is final.)
 */
public abstract class BaseAdapter<T extends AppItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    private final List<T> items = new ArrayList<>();
    private View headerView;
    private boolean selectAll;
    private SelectionListener selectionListener;

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract void bindViewHolder(BaseViewHolder holder, int position);

    /**
     * Only one header is kept and a later call replaces it; the full refresh is needed because
     * every item position shifts by one.
     */
    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public void add(int index, T item) {
        // The item's own selected flag is overwritten by the current select-all state.
        item.setSelected(selectAll);
        items.add(index, item);
        // With a header, item index 0 is adapter position 1.
        notifyItemInserted(index + headerCount());
    }

    public void remove(T item) {
        // Lookup uses equals; an item not in the list is ignored without any notification.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index + headerCount());
        }
    }

    public void setSelectAll(boolean selected) {
        selectAll = selected;
        for (T item : items) {
            item.setSelected(selected);
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void removeSelectionListener(SelectionListener listener) {
        if (selectionListener == listener) {
            selectionListener = null;
        }
    }

    public void notifySelectionChanged() {
        if (selectionListener == null) {
            return;
        }
        // An empty list reaches onSelected, since no item is unselected.
        for (T item : items) {
            if (!item.isSelected()) {
                selectionListener.onDeselected();
                return;
            }
        }
        selectionListener.onSelected();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when one is set; all items share view type
        // 0, so getLayoutId always receives 0.
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(headerView);
        }
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headerCount()) {
            bindViewHolder((BaseViewHolder) holder, position - headerCount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }
}
