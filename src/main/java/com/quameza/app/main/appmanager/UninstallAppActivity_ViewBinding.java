/*
 * Sets UninstallAppActivity's RecyclerView and ProgressBar fields from the given view tree, and
 * throws if either id is missing or has the wrong view type. unbind nulls both fields and the
 * target; a second call throws.
 */
package com.quameza.app.main.appmanager;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class UninstallAppActivity_ViewBinding implements Unbinder {
  public UninstallAppActivity target;

  public UninstallAppActivity_ViewBinding(UninstallAppActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UninstallAppActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
