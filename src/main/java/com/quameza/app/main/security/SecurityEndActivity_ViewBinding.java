/*
 * Binds the back image and the animation view of the end screen, and sends back clicks to
 * onViewClicked. unbind clears the fields and removes the listener, and it throws if it is called
 * a second time.
 */
package com.quameza.app.main.security;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.inter.phone.cleaner.master.app.R;

public class SecurityEndActivity_ViewBinding implements Unbinder {
  public SecurityEndActivity target;

  public View imageBackView;

  public SecurityEndActivity_ViewBinding(final SecurityEndActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Keeping the view lets unbind detach the listener after the activity's field is cleared.
    imageBackView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lottieEnd = Utils.findRequiredViewAsType(source, R.id.lottie_end, "field 'lottieEnd'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SecurityEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.lottieEnd = null;

    // Removing the listener releases the anonymous class that holds the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
