/*
 * Connects an AboutActivity to the views of its layout using ButterKnife's helpers. The
 * constructor looks up each required view by id, stores seven of them in the activity's fields,
 * and gives each of the twenty-two button views a debouncing listener that forwards to the
 * activity's onClick. The buttons are kept in this object's own fields so unbind can later detach
 * their listeners. unbind reverses all of this once: it clears the activity's fields, the
 * listeners and the held references, and a second call throws.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, which uses null to mark the
   * bindings as already cleared.
   */
  public AboutActivity target;

  /**
   * Each button view is held here, since the activity has no field for it, so unbind can remove
   * the listener it was given.
   */
  public View btPullBoost;

  public View btPullBattery;

  public View btPullClean;

  public View btPullNetwork;

  public View btPullWifi;

  public View btPullCool;

  public View btPullInstall;

  public View btPullUninstall;

  public View btPageBoost;

  public View btPageBattery;

  public View btPageClean;

  public View btPageNetwork;

  public View btPageWifi;

  public View btPageCool;

  public View btPageInstall;

  public View btPageUninstall;

  public View btTipsBoost;

  public View btTipsBattery;

  public View btTipsClean;

  public View btTipsNetwork;

  public View btTipsWifi;

  public View btTipsCool;

  /**
   * Every lookup is required: ButterKnife's Utils fails with an error naming the field or method
   * in the description argument when an id is absent from source, so the layout must contain all
   * twenty-nine ids. Lookups run in order, so the first missing id is the one reported.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // Reused for each button in turn; the listeners capture the final target, not this variable,
    // so reassigning it does not change which method they call.
    View view;
    // findRequiredViewAsType also casts to the given class, so an id bound to a view of another
    // type fails here rather than later inside AboutActivity.
    target.mIvAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'mIvAppLogo'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mTvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    target.swLock = Utils.findRequiredViewAsType(source, R.id.sw_lock, "field 'swLock'", SwitchCompat.class);
    target.swCharge = Utils.findRequiredViewAsType(source, R.id.sw_charge, "field 'swCharge'", SwitchCompat.class);
    target.swScene = Utils.findRequiredViewAsType(source, R.id.sw_scene, "field 'swScene'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.bt_pull_boost, "method 'onClick'");
    btPullBoost = view;
    // DebouncingOnClickListener turns off click handling for all such listeners until a re-enable
    // task posted to the main thread has run, so a second tap on any bound button before then is
    // dropped; doClick runs only for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so one onClick serves all twenty-two buttons and can
        // tell them apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_battery, "method 'onClick'");
    btPullBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_clean, "method 'onClick'");
    btPullClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_network, "method 'onClick'");
    btPullNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_wifi, "method 'onClick'");
    btPullWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_cool, "method 'onClick'");
    btPullCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_install, "method 'onClick'");
    btPullInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pull_uninstall, "method 'onClick'");
    btPullUninstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eight page buttons follow, with the same lookup, store and listener steps as the eight
    // pull buttons above.
    view = Utils.findRequiredView(source, R.id.bt_page_boost, "method 'onClick'");
    btPageBoost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_battery, "method 'onClick'");
    btPageBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_clean, "method 'onClick'");
    btPageClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_network, "method 'onClick'");
    btPageNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_wifi, "method 'onClick'");
    btPageWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_cool, "method 'onClick'");
    btPageCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_install, "method 'onClick'");
    btPageInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_page_uninstall, "method 'onClick'");
    btPageUninstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Six tips buttons close the list; unlike the pull and page groups there is no install or
    // uninstall entry, matching the ids in AboutActivity's OnClick annotation.
    view = Utils.findRequiredView(source, R.id.bt_tips_boost, "method 'onClick'");
    btTipsBoost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_battery, "method 'onClick'");
    btTipsBattery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_clean, "method 'onClick'");
    btTipsClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_network, "method 'onClick'");
    btTipsNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_wifi, "method 'onClick'");
    btTipsWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tips_cool, "method 'onClick'");
    btTipsCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor's work for one binding and may be called only once per binding
   * object.
   */
  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so this object counts as unbound even if a later step
    // throws.
    this.target = null;

    // After this, AboutActivity's view fields are null, so its code must not touch them once
    // unbind has run.
    target.mIvAppLogo = null;
    target.mTvAppName = null;
    target.mTvAppVersion = null;
    target.mTvAboutUs = null;
    target.swLock = null;
    target.swCharge = null;
    target.swScene = null;

    // Each listener is removed before its reference is dropped; the fields are non-null here
    // because the constructor either stored every button or threw before this object existed.
    btPullBoost.setOnClickListener(null);
    btPullBoost = null;
    btPullBattery.setOnClickListener(null);
    btPullBattery = null;
    btPullClean.setOnClickListener(null);
    btPullClean = null;
    btPullNetwork.setOnClickListener(null);
    btPullNetwork = null;
    btPullWifi.setOnClickListener(null);
    btPullWifi = null;
    btPullCool.setOnClickListener(null);
    btPullCool = null;
    btPullInstall.setOnClickListener(null);
    btPullInstall = null;
    btPullUninstall.setOnClickListener(null);
    btPullUninstall = null;
    btPageBoost.setOnClickListener(null);
    btPageBoost = null;
    btPageBattery.setOnClickListener(null);
    btPageBattery = null;
    btPageClean.setOnClickListener(null);
    btPageClean = null;
    btPageNetwork.setOnClickListener(null);
    btPageNetwork = null;
    btPageWifi.setOnClickListener(null);
    btPageWifi = null;
    btPageCool.setOnClickListener(null);
    btPageCool = null;
    btPageInstall.setOnClickListener(null);
    btPageInstall = null;
    btPageUninstall.setOnClickListener(null);
    btPageUninstall = null;
    btTipsBoost.setOnClickListener(null);
    btTipsBoost = null;
    btTipsBattery.setOnClickListener(null);
    btTipsBattery = null;
    btTipsClean.setOnClickListener(null);
    btTipsClean = null;
    btTipsNetwork.setOnClickListener(null);
    btTipsNetwork = null;
    btTipsWifi.setOnClickListener(null);
    btTipsWifi = null;
    btTipsCool.setOnClickListener(null);
    // The last button is cleared like the rest; after this the object holds no views and no
    // activity.
    btTipsCool = null;
  }
}
