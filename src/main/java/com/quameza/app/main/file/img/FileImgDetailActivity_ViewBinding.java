package com.quameza.app.main.file.img;

import app.core.ViewFinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.quameza.app.main.widget.NoScrollViewPager;
import com.inter.phone.cleaner.master.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the close button, tab indicator and pager for the image detail screen.
 */
public class FileImgDetailActivity_ViewBinding implements Unbinder {
  public FileImgDetailActivity target;

  public FileImgDetailActivity_ViewBinding(FileImgDetailActivity target, View source) {
    this.target = target;

    target.ivClose = ViewFinder.find(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.magicIndicator = ViewFinder.find(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = ViewFinder.find(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FileImgDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
