/*
 * Fills the progress dialog's image and progress bar fields from the inflated view, checking that
 * each view exists and has the expected type. unbind nulls both fields. It may run only once.
 */
package com.quameza.app.main.permission;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class GuideProgressDialog_ViewBinding implements Unbinder {
  public GuideProgressDialog target;

  public GuideProgressDialog_ViewBinding(GuideProgressDialog target, View source) {
    this.target = target;

    target.ivDialogTopImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_top_image, "field 'ivDialogTopImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be cleared after the binding drops its own
    // reference.
    GuideProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogTopImage = null;
    target.progressBar = null;
  }
}
