/*
 * Adds SaveDialog's progress bar and layout to the base dialog's bindings. The base binding runs
 * first, and unbind clears this class's fields before handing over to the base unbind.
 */
package com.quameza.app.main.file.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quameza.app.main.base.BaseDialog_ViewBinding;
import com.inter.phone.cleaner.master.app.R;

public class SaveDialog_ViewBinding extends BaseDialog_ViewBinding {
  public SaveDialog target;

  public SaveDialog_ViewBinding(SaveDialog target, View source) {
    super(target, source);

    this.target = target;

    target.notificationDrinkProgress = Utils.findRequiredViewAsType(source, R.id.notification_drink_progress, "field 'notificationDrinkProgress'", ProgressBar.class);
    target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaveDialog target = this.target;
    // Guards against a second unbind. this.target is cleared before super.unbind, which keeps its
    // own target check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationDrinkProgress = null;
    target.rgpGenderChoose = null;

    super.unbind();
  }
}
