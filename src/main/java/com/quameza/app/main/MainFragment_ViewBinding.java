/*
 * Wires a MainFragment to its layout. The constructor assigns the drag label, pager and indicator
 * fields. It also gives the six feature tiles and the title debounced click listeners that forward
 * to onViewClicked. Each clicked view is kept in a field so unbind can detach its listener; unbind
 * clears the fragment's fields and may run only once.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.MyViewPager;
import com.inter.phone.cleaner.master.app.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value means the bindings are gone.
   */
  public MainFragment target;

  public View viewFl1;

  public View viewFl2;

  public View viewFl3;

  public View viewFl4;

  public View viewFl5;

  public View viewFl6;

  public View viewTitle;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Views that are missing or of another type throw here, and the message names the field.
    // initAdViews in the fragment relies on mViewPager and mLlIndicator being set.
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    // The tiles have no fragment fields. They are found only to receive the click handler, and the
    // fragment dispatches by view id.
    view = Utils.findRequiredView(source, R.id.fl_1, "method 'onViewClicked'");
    viewFl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "method 'onViewClicked'");
    viewFl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "method 'onViewClicked'");
    viewFl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "method 'onViewClicked'");
    viewFl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "method 'onViewClicked'");
    viewFl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "method 'onViewClicked'");
    viewFl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind twice throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDragLabel = null;
    target.mViewPager = null;
    target.mLlIndicator = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    viewFl1.setOnClickListener(null);
    viewFl1 = null;
    viewFl2.setOnClickListener(null);
    viewFl2 = null;
    viewFl3.setOnClickListener(null);
    viewFl3 = null;
    viewFl4.setOnClickListener(null);
    viewFl4 = null;
    viewFl5.setOnClickListener(null);
    viewFl5 = null;
    viewFl6.setOnClickListener(null);
    viewFl6 = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
