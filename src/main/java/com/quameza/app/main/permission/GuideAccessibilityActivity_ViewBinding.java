/*
 * Connects the guide screen's skip and action views to its onViewClicked handler and later
 * detaches them. The constructor looks up each view by id in source and sets a debouncing listener
 * that passes the clicked view on. onViewClicked then tells the two apart by id. unbind may run
 * once; it drops the listeners and references.
 */
package com.quameza.app.main.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class GuideAccessibilityActivity_ViewBinding implements Unbinder {
  public GuideAccessibilityActivity target;

  /**
   * Kept so unbind can remove this view's listener.
   */
  public View viewIvNext;

  public View viewBtAction;

  public GuideAccessibilityActivity_ViewBinding(final GuideAccessibilityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_action, "method 'onViewClicked'");
    viewBtAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewBtAction.setOnClickListener(null);
    viewBtAction = null;
  }
}
