/*
 * Sets BaseDialog's title, cancel and confirm fields from the given view tree. Each lookup throws
 * if its id is missing or has the wrong type. unbind nulls the three fields and the target.
 */
package com.quameza.app.main.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class BaseDialog_ViewBinding implements Unbinder {
  public BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.btnDialogActionCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_cancel, "field 'btnDialogActionCancel'", Button.class);
    target.btnDialogActionConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_action_confirm, "field 'btnDialogActionConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    // Calling unbind again throws, because the first call has already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDialogTitle = null;
    target.btnDialogActionCancel = null;
    target.btnDialogActionConfirm = null;
  }
}
