/*
 * Binds VoiceDialog's message TextView on top of the BaseDialog2 bindings, and releases it before
 * the base bindings on unbind. A second unbind throws IllegalStateException.
 */
package com.quameza.app.main.file.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quameza.app.main.base.BaseDialog2_ViewBinding;
import com.inter.phone.cleaner.master.app.R;

public class VoiceDialog_ViewBinding extends BaseDialog2_ViewBinding {
  public VoiceDialog target;

  public VoiceDialog_ViewBinding(VoiceDialog target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout's rgp_gender_choose view is not a TextView.
    target.rgpGenderChoose = Utils.findRequiredViewAsType(source, R.id.rgp_gender_choose, "field 'rgpGenderChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgpGenderChoose = null;

    super.unbind();
  }
}
