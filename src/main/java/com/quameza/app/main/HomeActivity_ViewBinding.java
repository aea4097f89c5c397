/*
 * Connects a HomeActivity to its inflated layout. The constructor finds each required view under
 * source and assigns it to the activity's fields. It also attaches debounced click listeners that
 * all forward to target.onViewClicked. The five clickable views are kept in fields so that unbind
 * can later detach their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null again.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.main.widget.NoScrollViewPager;
import com.quameza.app.view.MainTabLayout;
import com.inter.phone.cleaner.master.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  public HomeActivity target;

  /**
   * Kept so unbind can remove this view's click listener. The same view is also exposed to the
   * activity as target.tvPermissionCenter.
   */
  public View viewPermissionCenter;

  public View viewRateUs;

  public View viewTermOfService;

  public View viewPrivacy;

  public View viewContactUs;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or if the view has another
    // type. The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MainTabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainView = Utils.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", LottieAnimationView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.tabAnimView = Utils.findRequiredViewAsType(source, R.id.tab_anim_view, "field 'tabAnimView'", TabAnimView.class);
    target.mIvDrawerTop = Utils.findRequiredViewAsType(source, R.id.iv_drawer_top, "field 'mIvDrawerTop'", ImageView.class);
    View view;
    // The description names both the field and the handler because this one view is assigned to
    // tvPermissionCenter and is also wired to onViewClicked. castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_permission_center, "field 'tvPermissionCenter' and method 'onViewClicked'");
    target.tvPermissionCenter = Utils.castView(view, R.id.tv_permission_center, "field 'tvPermissionCenter'", TextView.class);
    viewPermissionCenter = view;
    // Debouncing ignores a click that follows another too closely, so one tap reaches
    // onViewClicked once. The activity tells the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no field on the activity. They are looked up only to receive the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onViewClicked'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_of_service, "method 'onViewClicked'");
    viewTermOfService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.drawerLayout = null;
    target.mainView = null;
    target.llRoot = null;
    target.ivAd = null;
    target.mFlContainer = null;
    target.tabAnimView = null;
    target.mIvDrawerTop = null;
    target.tvPermissionCenter = null;

    // Detaching each listener releases the anonymous listener classes, which capture target,
    // together with the views.
    viewPermissionCenter.setOnClickListener(null);
    viewPermissionCenter = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewTermOfService.setOnClickListener(null);
    viewTermOfService = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
  }
}
