/*
 * Attaches a full-screen translucent view through the WindowManager and runs a timer over a copy
 * of the app list, showing each app's icon and a running count, then stops the timer and reopens
 * DeepBoostActivity. windowManager and windowView are the state show and hide share. Because show
 * calls hide first, a second show replaces the overlay instead of stacking another one.
 */
package core;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cm.lib.core.im.CMTimer;

import com.quameza.app.main.boost.DeepBoostActivity;
import com.inter.phone.cleaner.master.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay window shown over every app while the deep boost stops the selected apps: it shows them
 * one by one (ITEM_MS apart), then returns to DeepBoostActivity, which hides it and goes on to the
 * result.
 */
public class FloatWindowService {
    /**
     * Delay in milliseconds between two items, passed to the timer as its period.
     */
    public static final long ITEM_MS = 600;
    public final CMTimer timer = new CMTimer();
    public WindowManager windowManager;
    public View windowView;

    public void show(Activity activity, int layoutRes, List<AppItem> items) {
        hide();
        windowManager = activity.getApplicationContext().getSystemService(WindowManager.class);
        windowView = LayoutInflater.from(activity).inflate(layoutRes, null);
        // From Android O on, only TYPE_APPLICATION_OVERLAY may draw over other apps; older
        // releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowManager.addView(windowView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        ImageView icon = windowView.findViewById(R.id.iv_float_icon);
        TextView progress = windowView.findViewById(R.id.tv_float_progress);
        // A private copy, so later changes to the caller's list cannot shift the indexes the timer
        // reads.
        List<AppItem> apps = new ArrayList<>(items);
        timer.start(0, ITEM_MS, count -> {
            // Tick n shows item n - 1, so the count is expected to start at 1; with 3 apps, ticks
            // 1 to 3 show them and tick 4 ends the run.
            if (count > apps.size()) {
                timer.stop();
                DeepBoostActivity.startFromFloatWindow(activity, true);
            } else {
                icon.setImageDrawable(apps.get((int) count - 1).getIcon());
                progress.setText(activity.getString(R.string.float_window_progress, count, apps.size()));
            }
        });
    }

    public void hide() {
        timer.stop();
        // windowView is null before the first show and after a hide, so repeated hides remove
        // nothing twice.
        if (windowView != null) {
            windowManager.removeView(windowView);
            windowView = null;
        }
    }
}
