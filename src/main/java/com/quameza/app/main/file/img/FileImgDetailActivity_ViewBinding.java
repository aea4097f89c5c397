/*
 * Connects FileImgDetailActivity's close button, tab indicator and pager fields to their views by
 * id, and nulls them on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.quameza.app.main.file.img;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.inter.phone.cleaner.master.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileImgDetailActivity_ViewBinding implements Unbinder {
  public FileImgDetailActivity target;

  public FileImgDetailActivity_ViewBinding(FileImgDetailActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The view_pager id must resolve to a NoScrollViewPager, not just any ViewPager, or the lookup
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FileImgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
