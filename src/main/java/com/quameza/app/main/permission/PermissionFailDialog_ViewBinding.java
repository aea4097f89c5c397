/*
 * Binds the failure dialog's message field and sends clicks on the confirm view to the no-argument
 * onViewClicked, which dismisses the dialog. unbind nulls the field and removes the listener. A
 * second call throws.
 */
package com.quameza.app.main.permission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class PermissionFailDialog_ViewBinding implements Unbinder {
  public PermissionFailDialog target;

  public View viewTvEnsure;

  public PermissionFailDialog_ViewBinding(final PermissionFailDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    // The ButterKnife debouncing listener ignores repeat taps until the current click has been
    // handled, so a double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the handler takes no argument; this is the dialog's
        // only clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionFailDialog target = this.target;
    // A second unbind throws here before it touches the already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
