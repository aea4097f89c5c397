/*
 * Connects MoreFragment to its inflated layout. The constructor looks up fifteen required views,
 * copies ten of them into the fragment's TextView fields, and gives every one a click listener
 * that forwards to onViewClicked. Each view is also kept in a field of its own so that unbind can
 * detach its listener later. unbind runs after the constructor and may run only once: it clears
 * the fragment's fields and every listener, and throws if called a second time.
 */
package com.quameza.app.main.morefunction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.inter.phone.cleaner.master.app.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; null here means the bindings are already cleared.
     */
    public MoreFragment target;

    /**
     * One field per clickable view, kept so unbind can remove its listener; the fragment's fields
     * could not serve for the five views the fragment does not store.
     */
    public View viewBoost;
    public View viewClean;
    public View viewDeepBoost;
    public View viewBattery;
    public View viewCooler;
    public View viewDeepClean;
    public View viewNotificationCleaner;
    public View viewAppManager;
    public View viewWechatCleaner;
    public View viewVideoCleaner;
    public View viewNotificationAppLock;
    public View viewDownloadClean;
    public View viewAlike;
    public View viewPrivatePhoto;
    public View viewSpaceClean;

    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field and method in the error. castView then checks that the view is a
        // TextView before it is stored in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_boost, "field 'mTvBoost' and method 'onViewClicked'");
        target.mTvBoost = Utils.castView(view, R.id.tv_boost, "field 'mTvBoost'", TextView.class);
        viewBoost = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. After a
        // click it ignores further clicks until the flag is reset on a later main-thread pass, so
        // a quick double tap opens one screen. doClick passes the clicked view so the fragment can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same find, cast, store and forward steps for clean. Each listener captures the final
        // target, so the fragment stays referenced until unbind removes the listener.
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onViewClicked'");
        target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Deep boost follows the same steps; the order of these blocks does not matter, because
        // each one handles a different id.
        view = Utils.findRequiredView(source, R.id.tv_deep_boost, "field 'mTvDeepBoost' and method 'onViewClicked'");
        target.mTvDeepBoost = Utils.castView(view, R.id.tv_deep_boost, "field 'mTvDeepBoost'", TextView.class);
        viewDeepBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery, "field 'mTvBattery' and method 'onViewClicked'");
        target.mTvBattery = Utils.castView(view, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
        viewBattery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cooler, "field 'mTvCooler' and method 'onViewClicked'");
        target.mTvCooler = Utils.castView(view, R.id.tv_cooler, "field 'mTvCooler'", TextView.class);
        viewCooler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deep_clean, "field 'mTvDeepClean' and method 'onViewClicked'");
        target.mTvDeepClean = Utils.castView(view, R.id.tv_deep_clean, "field 'mTvDeepClean'", TextView.class);
        viewDeepClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The notification cleaner view still forwards to the shared handler, which opens its
        // screen with an extra built by hand.
        view = Utils.findRequiredView(source, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner' and method 'onViewClicked'");
        target.mTvNotificationCleaner = Utils.castView(view, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner'", TextView.class);
        viewNotificationCleaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_manager, "field 'mTvAppManager' and method 'onViewClicked'");
        target.mTvAppManager = Utils.castView(view, R.id.tv_app_manager, "field 'mTvAppManager'", TextView.class);
        viewAppManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner' and method 'onViewClicked'");
        target.mTvWechatCleaner = Utils.castView(view, R.id.tv_wechat_cleaner, "field 'mTvWechatCleaner'", TextView.class);
        viewWechatCleaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Video cleaner is the last view that is both stored in the fragment and wired.
        view = Utils.findRequiredView(source, R.id.tv_video_cleaner, "field 'mTvVideoCleaner' and method 'onViewClicked'");
        target.mTvVideoCleaner = Utils.castView(view, R.id.tv_video_cleaner, "field 'mTvVideoCleaner'", TextView.class);
        viewVideoCleaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the views have no fragment field, so only the listener is set, and the
        // description leaves out a field name.
        view = Utils.findRequiredView(source, R.id.tv_notification_app_lock, "method 'onViewClicked'");
        viewNotificationAppLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_clean, "method 'onViewClicked'");
        viewDownloadClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Alike, private photo and space clean below follow the same listener-only pattern.
        view = Utils.findRequiredView(source, R.id.tv_alike, "method 'onViewClicked'");
        viewAlike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_photo, "method 'onViewClicked'");
        viewPrivatePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Space clean completes the fifteen ids listed in the fragment's OnClick annotation.
        view = Utils.findRequiredView(source, R.id.tv_space_clean, "method 'onViewClicked'");
        viewSpaceClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // Copying target into a local lets the null check catch a second call. Clearing
        // this.target before the rest means the binding stays marked as cleared even if a later
        // step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the ten fields set by the constructor are nulled; the other five views were never
        // stored in the fragment.
        target.mTvBoost = null;
        target.mTvClean = null;
        target.mTvDeepBoost = null;
        target.mTvBattery = null;
        target.mTvCooler = null;
        target.mTvDeepClean = null;
        target.mTvNotificationCleaner = null;
        target.mTvAppManager = null;
        target.mTvWechatCleaner = null;
        target.mTvVideoCleaner = null;

        // Removing each listener takes the listener, and with it its reference to the fragment,
        // off the view; nulling the field then drops the binding's own reference to the view.
        viewBoost.setOnClickListener(null);
        viewBoost = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewDeepBoost.setOnClickListener(null);
        viewDeepBoost = null;
        viewBattery.setOnClickListener(null);
        viewBattery = null;
        viewCooler.setOnClickListener(null);
        viewCooler = null;
        viewDeepClean.setOnClickListener(null);
        viewDeepClean = null;
        viewNotificationCleaner.setOnClickListener(null);
        viewNotificationCleaner = null;
        viewAppManager.setOnClickListener(null);
        viewAppManager = null;
        viewWechatCleaner.setOnClickListener(null);
        viewWechatCleaner = null;
        viewVideoCleaner.setOnClickListener(null);
        viewVideoCleaner = null;
        // The five views without fragment fields are released the same way, through their binding
        // fields only.
        viewNotificationAppLock.setOnClickListener(null);
        viewNotificationAppLock = null;
        viewDownloadClean.setOnClickListener(null);
        viewDownloadClean = null;
        viewAlike.setOnClickListener(null);
        viewAlike = null;
        viewPrivatePhoto.setOnClickListener(null);
        viewPrivatePhoto = null;
        viewSpaceClean.setOnClickListener(null);
        viewSpaceClean = null;
    }
}
