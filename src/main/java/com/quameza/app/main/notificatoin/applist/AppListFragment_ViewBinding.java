/*
 * Fills the fragment's view fields and wires iv_finish to onViewClicked. It keeps that view so
 * unbind can remove the listener, then nulls every field and the stored view.
 */
package com.quameza.app.main.notificatoin.applist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class AppListFragment_ViewBinding implements Unbinder {
  public AppListFragment target;

  public View ivFinishView;

  @UiThread
  public AppListFragment_ViewBinding(final AppListFragment target, View source) {
    this.target = target;

    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores further clicks until the one already taken has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText = null;
    target.emptyLayout = null;
    target.progressLayout = null;
    target.recyclerView = null;
    target.ivFinish = null;

    // Removing the listener drops its reference to target. Without this, the view would keep the
    // fragment reachable after unbind.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
