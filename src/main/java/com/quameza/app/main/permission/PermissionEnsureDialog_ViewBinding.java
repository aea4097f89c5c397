/*
 * Wires up the confirm dialog. It binds tvContent and gives the cancel and confirm views
 * debouncing click listeners that pass the clicked view to onViewClicked, which picks the branch
 * by view id. unbind clears the field and both listeners; a second call throws.
 */
package com.quameza.app.main.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class PermissionEnsureDialog_ViewBinding implements Unbinder {
  public PermissionEnsureDialog target;

  public View viewTvCancel;

  public View viewTvEnsure;

  public PermissionEnsureDialog_ViewBinding(final PermissionEnsureDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing or is not a TextView, instead of leaving tvContent null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    // The same handler serves both views; the view passed in lets it tell cancel from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionEnsureDialog target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener removal on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Removing the listeners keeps later clicks from reaching a dialog whose tvContent is already
    // null.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
