/*
 * Hosts the notification screen. initView styles the toolbar, adds one DetailFragment to the
 * container and shows a tip overlay on first launch only, storing that in preferences. The start
 * button opens the system notification-listener settings, or an explicit settings component if
 * that fails, and then hides the permission prompt through a one-second timer. onResume checks
 * notification access again on every return, switching the prompt and the status bar colour and
 * showing a guide once after access is on. The options menu opens AppListActivity.
 */
package com.quameza.app.main.notificatoin;

import app.core.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.core.NotificationAccessUtils;
import app.core.NotificationGuideUtils;
import app.core.StatusBarUtils;
import app.core.StatsUtils;
import app.core.ToastUtils;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;
import cm.lib.utils.UtilsSp;

import com.quameza.app.main.notificatoin.applist.AppListActivity;
import com.inter.phone.cleaner.master.app.R;

public class NotificationListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.block_list_tip_view)
    public ViewStub blockListTipView;
    @BindView(R.id.block_list_menu)
    public AppCompatImageView blockListMenu;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.lin_stub)
    public RelativeLayout linStub;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.iv_bg_top)
    public ImageView mIvTopBg;

    public View tipView;
    /**
     * Created in initView and used only by the start button, to hide linStub after a delay.
     */
    public ICMTimer timer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_list;
    }


    @Override
    public void initView() {
        // getStringExtra returns null when there is no "from" extra, and that null is what gets
        // tracked.
        StatsUtils.trackSource(getIntent().getStringExtra("from"));
        timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
        applyThemeColor(R.color.blueMain);
        // This local shadows the bound toolbar field, and the rest of initView uses only the
        // local.
        Toolbar toolbar = findViewById(R.id.toolbar);
        tintOverflowIcon(toolbar, R.color.white); //设置menu的icon颜色
        toolbar.setTitle("通知管理");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_fanhui));
        setSupportActionBar(toolbar);
        //监听NavigationIcon的点击事件
        toolbar.setNavigationOnClickListener(v -> finish());
        StatusBarUtils.setTopBackground(this, mIvTopBg, R.drawable.remind_bg);
        FragmentManager manager = getSupportFragmentManager();
        // The tag check stops a recreated activity from adding a second DetailFragment on top of
        // the one the FragmentManager restored.
        if (manager.findFragmentByTag("fragment_notification") == null) {
            DetailFragment detailFragment = new DetailFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fl_container, detailFragment, "fragment_notification");
            transaction.commit();
        }
        tipView = findViewById(R.id.notification_block_tip_container);
        // The flag is written true at once, so only the first launch sets the tip to VISIBLE.
        // Later launches leave it as the layout defines it.
        if (!UtilsSp.getBoolean("first_notification", false)) {
            tipView.setVisibility(View.VISIBLE);
            UtilsSp.putBoolean("first_notification", true);
        }
        // ViewStub.inflate works only once per stub, so this line depends on initView running a
        // single time per activity instance.
        View blockListTip = ((ViewStub) findViewById(R.id.block_list_tip_view)).inflate();
        tipView.setBackgroundColor(getResources().getColor(R.color.notification_block_list_tip_bg));
        final View menu = findViewById(R.id.block_list_menu);
        // Any touch hides the tip, and the return value decides where the touch goes. For example,
        // with the menu spanning left 40, right 90, top 0 and bottom 56, a touch at (50, 20)
        // returns false and reaches the button, while a touch at (10, 20) is consumed. The
        // comparison puts tipView-local coordinates against bounds relative to the menu's parent.
        tipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipView.setVisibility(View.GONE);
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // Touches outside the menu button are consumed here
                return !(eventX >= menu.getLeft() && eventX <= menu.getRight()
                        && eventY >= menu.getTop() && eventY <= menu.getBottom());
            }
        });
        // Returning false lets the touch carry on to the views below once the tip is hidden.
        blockListTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipView.setVisibility(View.GONE);
                return false;
            }
        });

        // Tracking and the toast run first. If both settings intents throw, only stack traces are
        // printed, and the timer still starts and hides the prompt.
        tvStart.setOnClickListener(v -> {
            StatsUtils.trackEvent("click");
            ToastUtils.show(this, 275);
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                // The settings screen opens in its own task. When the user returns, onResume
                // rechecks access.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This fallback names the settings activity and fragment directly, and is used
                    // only when the standard action could not be started.
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                    intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                    startActivity(intent);
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
            // Hide the permission prompt after one second
            timer.start(1000L, 0L, count -> {
                // The callback may run after the view fields are cleared, hence the null check.
                if (linStub != null) {
                    linStub.setVisibility(View.GONE);
                }
            });
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only action_settings is handled here. It opens AppListActivity and consumes the event, and
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(NotificationListActivity.this, AppListActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without access, the purple status bar, the visible prompt and a "show" event happen on
        // every resume. With access, the prompt hides, the bar turns blue and the guide appears
        // only the first time.
        if (!NotificationAccessUtils.isEnabled(this)) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPurples));
            linStub.setVisibility(View.VISIBLE);
            StatsUtils.trackEvent("show");
        } else {
            linStub.setVisibility(View.GONE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
            if (!UtilsSp.getBoolean("first_notification_bar", false)) {
                UtilsSp.putBoolean("first_notification_bar", true);
                NotificationGuideUtils.show(this);
            }
        }
    }


    /**
     * color is a colour resource id, resolved against the toolbar's context. SRC_ATOP keeps the
     * icon's shape and alpha and replaces only its colour. A null toolbar or a missing drawable
     * leaves the toolbar as it is.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int color) {
        if (toolbar == null) {
            return;
        }

        final Drawable drawable = ContextCompat.getDrawable(
                toolbar.getContext(),
                com.bun.miitmdid.R.drawable.abc_ic_menu_overflow_material
        );
        if (drawable != null) {
            drawable.setColorFilter(
                    ContextCompat.getColor(toolbar.getContext(), color),
                    PorterDuff.Mode.SRC_ATOP
            );
            toolbar.setOverflowIcon(drawable);
        }
    }

}
