/*
 * Connects the activity's annotated view fields to views in an inflated hierarchy, and later
 * clears them. The constructor looks up each id as a required view of the declared type. unbind
 * drops the reference to the activity first, so each binding can be cleared only once.
 */
package com.quameza.app.main.security;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class CompleteSecurityActivity_ViewBinding implements Unbinder {
  public CompleteSecurityActivity target;

  public CompleteSecurityActivity_ViewBinding(CompleteSecurityActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view, "field 'tickView'", TextView.class);
    target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tv_optimize_info, "field 'tvOptimizeInfo'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linSecond = Utils.findRequiredViewAsType(source, R.id.lin_second, "field 'linSecond'", LinearLayout.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    CompleteSecurityActivity target = this.target;
    // The null target doubles as a cleared flag, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tickView = null;
    target.tvOptimizeInfo = null;
    target.llText = null;
    target.flAdContainer = null;
    target.scrollView = null;
    target.linSecond = null;
    target.myToolbar = null;
  }
}
