/*
 * Fills the activity's eight view fields from a source view and clears them again. The constructor
 * looks up each id, and unbind nulls every field so the activity no longer holds the views.
 */
package com.quameza.app.main.notificatoin;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  public NotificationListActivity target;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so a layout
    // missing any of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blockListTipView = Utils.findRequiredViewAsType(source, R.id.block_list_tip_view, "field 'blockListTipView'", ViewStub.class);
    target.blockListMenu = Utils.findRequiredViewAsType(source, R.id.block_list_menu, "field 'blockListMenu'", AppCompatImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.linStub = Utils.findRequiredViewAsType(source, R.id.lin_stub, "field 'linStub'", RelativeLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvTopBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity target = this.target;
    // Taking and clearing target first makes unbind single-use. A second call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.blockListTipView = null;
    target.blockListMenu = null;
    target.flContainer = null;
    target.linStub = null;
    target.imageBack = null;
    target.tvStart = null;
    target.mIvTopBg = null;
  }
}
