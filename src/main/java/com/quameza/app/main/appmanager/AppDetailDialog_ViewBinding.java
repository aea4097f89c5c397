/*
 * Links AppDetailDialog's view fields to the views with matching ids in the given view tree, and
 * routes clicks on the OK view to the dialog's onViewClicked. unbind undoes both steps, so the
 * dialog no longer points at the views. It may be called only once per binding.
 */
package com.quameza.app.main.appmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class AppDetailDialog_ViewBinding implements Unbinder {
  public AppDetailDialog target;

  public View okView;

  public AppDetailDialog_ViewBinding(AppDetailDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the requested
    // class. The message names the field.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackageName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The OK view is looked up once and kept in okView, so unbind can later remove its click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppDetailDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvIcon = null;
    target.mTvSize = null;
    target.mTvVersion = null;
    target.mTvPackageName = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvOk = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
