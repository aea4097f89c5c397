/*
 * Adapter for a list of card types, with an optional header view placed at position 0. When a
 * header is present, every card position is shifted down by one, both in getItemCount and in
 * onBindViewHolder. Each card type indexes CardFactory's arrays for its icon and texts. A tap on a
 * card hands its type to the listener, until destroy() clears that listener.
 */
package com.quameza.app.main.result;

import app.core.CardFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * The result page's list: an optional header row (the summary), then one card per type still
 * offered. A card tap gives the listener the card's type.
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any other position uses view type 0, the card layout.
     */
    public static final int TYPE_HEADER = 1;
    public final Context context;
    /**
     * Card types, each an index into CardFactory's arrays; the list is held as given, not copied.
     */
    public final List<Integer> cards;
    public View headerView;
    public OnItemClickListener listener;

    public CardAdapter(Context context, List<Integer> cards) {
        this.context = context;
        this.cards = cards;
    }

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public void addHeader(View view) {
        headerView = view;
        // A full refresh is needed, because adding the header shifts every card position by one.
        notifyDataSetChanged();
    }

    public void destroy() {
        // Later taps are ignored, because each click handler checks for a null listener.
        listener = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only while a header view is set.
        return hasHeader() && position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header reuses the one supplied view instance rather than inflating a new one.
        View view = viewType == TYPE_HEADER ? headerView
                : LayoutInflater.from(context).inflate(R.layout.item_result_card, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header is shown as supplied; nothing is bound into it.
            return;
        }
        // The header offset is removed here: with a header, position 1 maps to cards.get(0);
        // without one, position 0 does.
        int type = cards.get(hasHeader() ? position - 1 : position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.iv_card_icon)).setImageResource(CardFactory.ICONS[type]);
        ((TextView) view.findViewById(R.id.tv_card_title)).setText(CardFactory.TITLES[type]);
        ((TextView) view.findViewById(R.id.tv_card_desc)).setText(CardFactory.DESCS[type]);
        ((TextView) view.findViewById(R.id.tv_card_button)).setText(CardFactory.BUTTONS[type]);
        // The type is captured at bind time, and the listener is read at tap time, so a listener
        // set later still receives the tap.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 cards plus a header gives 4 rows.
        return cards.size() + (hasHeader() ? 1 : 0);
    }
}
