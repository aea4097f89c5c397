/*
 * Backs a RecyclerView of plain text rows. setData swaps the string list and redraws every row,
 * each row uses the platform's one-line list item, and a tap reports that row's string to the
 * listener set through setOnItemClick.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One text row per string; a tap hands the row's string to the item-click listener. */
public class PopupListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClick {
        void onItemClick(String item);
    }

    private List<String> data = new ArrayList<>();
    private OnItemClick onItemClick;

    /**
     * Keeps the given list itself, so later edits to it show only after another setData call.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder casts
        // itemView to TextView.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        String item = data.get(position);
        ((TextView) holder.itemView).setText(item);
        // The click handler captures the string at bind time, so a recycled row reports the item
        // it was last bound to.
        holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
