/*
 * Binds the views of GridViewReceiveFilesActivity by resource id into its fields, and clears them
 * again on unbind. The constructor must run after the activity's layout exists under source,
 * because each lookup fails when its id is missing or its view has another type. unbind is the
 * matching teardown and may run only once per binding.
 */
package com.quameza.app.main.file;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class GridViewReceiveFilesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind. unbind sets it to null, which is how a second
   * call is detected.
   */
  public GridViewReceiveFilesActivity target;

  /**
   * source must contain all nine ids. A missing or mistyped view makes Utils throw, and any fields
   * assigned before that view stay set.
   */
  public GridViewReceiveFilesActivity_ViewBinding(GridViewReceiveFilesActivity target,
      View source) {
    this.target = target;

    // Each view is looked up by resource id and expected type, and the quoted field name goes to
    // Utils with them.
    target.gridFragment = Utils.findRequiredViewAsType(source, R.id.grid_fragment, "field 'gridFragment'", GridView.class);
    target.tvSizeSelect = Utils.findRequiredViewAsType(source, R.id.tv_size_select, "field 'tvSizeSelect'", TextView.class);
    target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvDetailDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail_delete, "field 'tvDetailDelete'", TextView.class);
    target.gridFragmentNull = Utils.findRequiredViewAsType(source, R.id.grid_fragment_null, "field 'gridFragmentNull'", RelativeLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridViewReceiveFilesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so each binding must get exactly
    // one unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridFragment = null;
    target.tvSizeSelect = null;
    target.tvSelectSize = null;
    target.checkboxAll = null;
    target.tvBarTitle = null;
    target.ivClose = null;
    target.tvDetailDelete = null;
    target.gridFragmentNull = null;
    target.linBottom = null;
  }
}
