/*
 * Fills the row views of a DeepBoostActivity.ViewHolder from an inflated item layout, and clears
 * them again on unbind. The constructor looks up each view by id and uses the quoted field name in
 * the error text if a view is absent. unbind nulls every field once, and a second call throws
 * because target has already been cleared.
 */
package com.quameza.app.main.boost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class DeepBoostActivity$ViewHolder_ViewBinding implements Unbinder {
    public DeepBoostActivity.ViewHolder target;

    public DeepBoostActivity$ViewHolder_ViewBinding(DeepBoostActivity.ViewHolder target, View source) {
        this.target = target;

        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    }

    @Override
    public void unbind() {
        DeepBoostActivity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the null check above makes any repeated unbind
        // fail at once.
        this.target = null;

        target.ivAppIcon = null;
        target.tvAppName = null;
        target.tvSize = null;
        target.ivCheckBox = null;
        target.mViewSpace = null;
    }
}
