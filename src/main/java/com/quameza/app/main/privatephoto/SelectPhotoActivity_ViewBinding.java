/*
 * Finds the grid, confirm view and toolbar in the inflated layout and assigns them to the
 * activity. Clicks on tvConfirm are routed to onViewClicked through a debouncing listener. unbind
 * nulls those fields, detaches the listener and may run only once.
 */
package com.quameza.app.main.privatephoto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
    public SelectPhotoActivity target;

    public View viewTvConfirm;

    public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so a missing tv_confirm view
        // fails with a message naming both.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // Kept so unbind can detach the click listener after target.tvConfirm is cleared.
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
    }

    @Override
    public void unbind() {
        SelectPhotoActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvConfirm = null;
        target.myToolbar = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
