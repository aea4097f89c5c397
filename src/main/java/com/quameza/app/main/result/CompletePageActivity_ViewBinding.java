/*
 * Looks up five views of CompletePageActivity by id in the given root view, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class CompletePageActivity_ViewBinding implements Unbinder {
    public CompletePageActivity target;

    public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
        this.target = target;

        // scrollView comes from the ll_content id through the untyped lookup, so its class is not
        // checked; the other four are checked against their stated classes. Each lookup fails with
        // the quoted field name when the id is missing.
        target.scrollView = Utils.findRequiredView(source, R.id.ll_content, "field 'scrollView'");
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flContainer'", FrameLayout.class);
        target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
        target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompletePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.myToolbar = null;
        target.flContainer = null;
        target.tvOptimizeInfo = null;
        target.tickView = null;
    }
}
