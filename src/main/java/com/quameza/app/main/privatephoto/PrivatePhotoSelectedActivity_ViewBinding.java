/*
 * Finds the toolbar, list and tvGone views in the inflated layout and assigns them to the
 * activity. Clicks on tvGone are routed to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and may run only once.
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

public class PrivatePhotoSelectedActivity_ViewBinding implements Unbinder {
    public PrivatePhotoSelectedActivity target;

    public View viewTvGone;

    public PrivatePhotoSelectedActivity_ViewBinding(final PrivatePhotoSelectedActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        // A single lookup serves both the field and the click handler, so a missing tv_gone view
        // fails with a message naming both.
        view = Utils.findRequiredView(source, R.id.tv_gone, "field 'tvGone' and method 'onViewClicked'");
        target.tvGone = Utils.castView(view, R.id.tv_gone, "field 'tvGone'", TextView.class);
        // Kept so unbind can detach the click listener after target.tvGone has been nulled.
        viewTvGone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivatePhotoSelectedActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.tvGone = null;

        viewTvGone.setOnClickListener(null);
        viewTvGone = null;
    }
}
