/*
 * Shows the result screen after an optimization run: a header with a tick icon and a summary line,
 * followed by a vertical list of cards that lead to other tasks. init reads the run type, cleaned
 * size and source from the Intent, fills the header through setupCompleteType, builds cards from
 * the card types OptimizeManager returns, and sends each card click to the matching task screen.
 * The header view is inflated on its own and handed to the adapter only inside the posted slide-in
 * animation, so the item spacing rule changes once it is in the list. optimizeListener is
 * registered with cmManager in init and removed in finish, which also destroys the adapter.
 */
package com.quameza.app.main.result;

import app.core.ActivityRouter;
import app.core.AppLockService;
import app.core.BaseActivity;
import app.core.CardBuilder;
import app.core.CardFactory;
import app.core.CleanConfirmHelper;
import app.core.OptimizeManager;
import app.core.OptimizeStats;
import app.core.RecyclerInAnimListener;
import app.core.ResultHelper;
import app.core.SceneListener;
import app.core.SceneManager;
import app.core.ScoreHelper;
import app.core.ServiceManager;
import app.core.StringUtils;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cm.lib.utils.UtilsSp;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.pop_scene.ScenePopActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

public class CompletePageActivityOld extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.rl_complete_page)
    public RelativeLayout mRlCompletePage;
    /**
     * Header view inflated in init but not attached to the layout; it joins the list only when
     * animateRecyclerIn adds it to cardAdapter.
     */
    public View contentView;
    /**
     * Found inside contentView rather than the activity layout, so setupCompleteType can set the
     * icon and text before the header is in the list.
     */
    public ImageView tickView;
    public TextView tvOptimizeInfo;
    public ScoreHelper scoreHelper;
    /**
     * Score gain from scoreHelper, set only in the boost, battery, cooldown and deep boost
     * branches when the run was not already marked; otherwise it stays 0.
     */
    public int savedValue;
    public OptimizeManager optimizer;
    public CardAdapter cardAdapter;
    /**
     * The three sizes are pixel values read from dimension resources in init and used by the item
     * decoration; optimizeType is the Intent's optimize_type, or 1 when that extra is absent.
     */
    public int itemSpacing, marginLeft, marginTop, optimizeType;
    /**
     * Cleaned size text from the Intent; it can be null, and several result branches treat null,
     * empty or "0B" as nothing cleaned.
     */
    public String cleanMemorySize;
    public String fromSource;
    /**
     * Holds optimizeListener; finish uses it to cancel the "animation" scene and to detach the
     * listener.
     */
    public SceneManager cmManager;

    /**
     * Opens the scene popup only when the popup's source is exactly "result"; popups from other
     * sources and scene ends are ignored.
     */
    public SceneListener optimizeListener = new SceneListener() {

        @Override
        public void onSceneEnd(String scene) {
        }

        @Override
        public void onScenePopup(String scene, String source) {
            if (!StringUtils.isEmpty(source) && source.equals("result")) {
                ScenePopActivity.start(CompletePageActivityOld.this, scene, source);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_page_old;
    }

    @Override
    public void init() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        // attachToRoot is false, so the view gets layout params suited to mRlCompletePage without
        // being added to it, leaving it free to be shown as the list header.
        contentView = LayoutInflater.from(this).inflate(R.layout.complete_page_big, mRlCompletePage, false);
        tickView = contentView.findViewById(R.id.tick_view);
        tvOptimizeInfo = contentView.findViewById(R.id.tv_optimize_info);
        scoreHelper = ServiceManager.getInstance().createInstance(ScoreHelper.class);
        optimizer = ServiceManager.getInstance().createInstance(OptimizeManager.class);

        cmManager = ServiceManager.getInstance().createInstance(SceneManager.class);
        // Paired with removeListener in finish.
        cmManager.addListener(this, optimizeListener);

        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
        fromSource = getIntent().getStringExtra("from");

        // Must come after tickView, tvOptimizeInfo, scoreHelper and optimizer are assigned,
        // because it writes to the views and consults both helpers.
        setupCompleteType(optimizeType);
        // Only posts work. cardAdapter is still null at this point, but it is assigned further
        // down in this method, and the posted runnable cannot run on the main thread until init
        // has returned.
        animateRecyclerIn();

        // Cards are built from the types OptimizeManager returns and logged with the run type and
        // source before the adapter exists.
        List<Integer> remains = optimizer.getCardTypes();
        CardBuilder cardBuilder = (CardBuilder) ActivityRouter.create(this, CardFactory.class);
        List cards = cardBuilder.buildCards(remains, this);
        OptimizeStats.logCardsShown(cards, optimizeType, fromSource);

        // Only after a junk clean (type 0): AppLockService is notified, and the
        // app_lock_clean_show flag is raised from 0 to 1; once it is 1 it is left alone.
        if (optimizeType == 0) {
            ServiceManager.getInstance().createInstance(AppLockService.class).onCleanComplete();
            if (UtilsSp.getInt("app_lock_clean_show", 0) == 0) {
                UtilsSp.putInt("app_lock_clean_show", 1);
            }
        }

        cardAdapter = (CardAdapter) ActivityRouter.createAdapter(this, cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemSpacing = (int) getResources().getDimension(R.dimen.card_item_spacing);
        marginLeft = (int) getResources().getDimension(R.dimen.card_margin_left);
        marginTop = (int) getResources().getDimension(R.dimen.card_margin_top);
        // Worked example with the header present: position 0 gets only bottom = marginTop, and
        // position 1 gets left and right = marginLeft, top 0, bottom = itemSpacing. Before the
        // header is added, position 0 is a card and gets the side margins, the bottom spacing and
        // top = marginTop.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // the header item only gets a gap below it
                if (cardAdapter.hasHeader() && position == 0) {
                    outRect.bottom = marginTop;
                    return;
                }
                outRect.set(marginLeft, 0, marginLeft, itemSpacing);
                if (position == 0) {
                    outRect.top = marginTop;
                }
            }
        });
        recyclerView.setAdapter(cardAdapter);
        // type is the clicked card's type. Types 0, 4, 6 and 7 go through CleanConfirmHelper first
        // and open their screen only when the check reports ok, while 1, 2, 3 and 5 open directly.
        // Every path that opens a screen then calls finish, so this page closes behind it, and any
        // other value does nothing.
        cardAdapter.setOnItemClickListener(type -> {
            switch (type) {
                case 0:
                    // When the check does not report ok, nothing is logged and this page stays
                    // open.
                    CleanConfirmHelper.Confirm.check(CompletePageActivityOld.this, (ok, allDenied, allGranted) -> {
                        if (ok) {
                            OptimizeStats.logJunkCleanCardClick();
                            openActivity(JunkCleanActivity.class, "card");
                            finish();
                        }
                        return null;
                    });
                    break;
                case 1:
                    OptimizeStats.logBoostCardClick();
                    openActivity(BoostActivity.class, "card");
                    finish();
                    break;
                case 2:
                    OptimizeStats.logCoolerCardClick();
                    // The cooler and battery cards both open CourseAnimActivity, which receives 2
                    // or 3 to tell them apart.
                    CourseAnimActivity.start(CompletePageActivityOld.this, 2, "card");
                    finish();
                    break;
                case 3:
                    OptimizeStats.logBatteryCardClick();
                    CourseAnimActivity.start(CompletePageActivityOld.this, 3, "card");
                    finish();
                    break;
                case 4:
                    CleanConfirmHelper.Confirm.check(CompletePageActivityOld.this, (ok, allDenied, allGranted) -> {
                        if (ok) {
                            OptimizeStats.logDeepCleanCardClick();
                            openActivity(DeepCleanActivity.class, "card");
                            finish();
                        }
                        return null;
                    });
                    break;
                case 5:
                    OptimizeStats.logDeepBoostCardClick();
                    openActivity(DeepBoostActivity.class, "card");
                    finish();
                    break;
                case 6:
                    CleanConfirmHelper.Confirm.check(CompletePageActivityOld.this, (ok, allDenied, allGranted) -> {
                        if (ok) {
                            OptimizeStats.logWeChatCardClick();
                            openActivity(WeChatCleanActivity.class, "card");
                            finish();
                        }
                        return null;
                    });
                    break;
                case 7:
                    CleanConfirmHelper.Confirm.check(CompletePageActivityOld.this, (ok, allDenied, allGranted) -> {
                        if (ok) {
                            OptimizeStats.logVideoCleanCardClick();
                            openActivity(VideoCleanActivity.class, "card");
                            finish();
                        }
                        return null;
                    });
                    break;
            }
        });
    }

    public final void animateRecyclerIn() {
        // Deferred with post so it runs after init returns. The null check covers recyclerView
        // having been set to null before the runnable runs.
        recyclerView.post(() -> {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                // Because the header arrives here, the decoration's header branch applies only
                // from the next layout pass on.
                cardAdapter.addHeader(contentView);

                // The list starts shifted down by its own measured height and slides up to 0 over
                // 700 ms; a list 1600 px tall starts 1600 px below its resting place.
                int offset = recyclerView.getMeasuredHeight();
                ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "translationY", offset, 0f);
                animator.setDuration(700);
                animator.addListener(new RecyclerInAnimListener(this));
                animator.start();
            }
        });
    }

    /**
     * Sets the title, close action, tick icon and summary text for the run type, then triggers the
     * matching scene. Types 0 to 7 and 9 have a title and an icon; any other value, such as 8,
     * leaves the title empty and the icon resource id at 0.
     */
    public final void setupCompleteType(int type) {
        String typeText = "";
        int drawable = 0;
        switch (type) {
            case 0:
                typeText = getString(R.string.clean_text);
                drawable = R.drawable.icon_clean_wancheng;
                break;
            case 1:
                typeText = getString(R.string.boost_text);
                drawable = R.drawable.icon_boost_wancheng;
                break;
            case 2:
                typeText = getString(R.string.cooler_text);
                drawable = R.drawable.icon_cool_wancheng;
                break;
            case 3:
                typeText = getString(R.string.battery_saver_text);
                drawable = R.drawable.icon_bartery_wancheng;
                break;
            case 4:
                typeText = getString(R.string.deep_clean_text);
                drawable = R.drawable.ic_deep_clean;
                break;
            case 5:
                typeText = getString(R.string.deep_boost_text);
                drawable = R.drawable.ic_deep_boost;
                break;
            case 6:
                typeText = getString(R.string.wechat);
                drawable = R.drawable.icon_weixinjieshu;
                break;
            case 7:
                typeText = getString(R.string.video_clean_text);
                drawable = R.drawable.icon_shipinjieshu;
                break;
            case 9:
                typeText = getString(R.string.safe);
                drawable = R.drawable.antivirus_end_icon;
                break;
        }
        myToolbar.setTitle(typeText);
        myToolbar.setOnClickCloseListener(view -> finish());
        tickView.setImageResource(drawable);
        int finalType = type;
        // ResultHelper picks the callback for type. Most branches show complete_info_over when a
        // fixed type index is already marked in optimizer, and otherwise mark finalType and show a
        // figure. onOtherClean and onAntivirus never read or mark optimizer.
        ResultHelper.dispatch(type, new ResultHelper.ResultCallback() {
            @Override
            public void onWeChatClean() {
                if (optimizer.isAlreadyOptimized(6)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    // Null, empty or "0B" falls back to the over message; "12MB" gives
                    // complete_info_wechat formatted with "12MB".
                    if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    }
                }
            }

            @Override
            public void onOtherClean() {
                // Same size rule as the WeChat branch, but with no already-optimized check and no
                // marking.
                if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                }
            }

            @Override
            public void onVideoClean() {
                if (optimizer.isAlreadyOptimized(7)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    if (StringUtils.isEmpty(cleanMemorySize) || "0B".equals(cleanMemorySize)) {
                        tvOptimizeInfo.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeInfo.setText(getString(R.string.complete_info_wechat, cleanMemorySize));
                    }
                }
            }

            @Override
            public void onAntivirus() {
                tvOptimizeInfo.setText(R.string.complete_security);
            }

            @Override
            public void onBoost() {
                if (optimizer.isAlreadyOptimized(1)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    // The gain for this type from scoreHelper is kept in savedValue and formatted
                    // into complete_info_booster.
                    savedValue = scoreHelper.getImproveValue(finalType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, savedValue));
                    // onOptimizeFinished runs only in the boost, junk clean, battery and cooldown
                    // branches, and only when the type was not already marked.
                    onOptimizeFinished();
                }
            }

            @Override
            public void onDeepClean() {
                if (optimizer.isAlreadyOptimized(4)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    // Unlike the WeChat and video branches, cleanMemorySize is formatted in here
                    // without the empty or "0B" check.
                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                }
            }

            @Override
            public void onJunkClean() {
                if (optimizer.isAlreadyOptimized(0)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_storage, cleanMemorySize));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onBatterySave() {
                if (optimizer.isAlreadyOptimized(3)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    savedValue = scoreHelper.getImproveValue(finalType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_save_battery, savedValue));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onCoolDown() {
                if (optimizer.isAlreadyOptimized(2)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    savedValue = scoreHelper.getImproveValue(finalType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_cooldown, savedValue));
                    onOptimizeFinished();
                }
            }

            @Override
            public void onDeepBoost() {
                if (optimizer.isAlreadyOptimized(5)) {
                    tvOptimizeInfo.setText(R.string.complete_info_over);
                } else {
                    optimizer.markOptimized(finalType);
                    savedValue = scoreHelper.getImproveValue(finalType);
                    tvOptimizeInfo.setText(getString(R.string.complete_info_booster, savedValue));
                }
            }
        });

        // The scene key comes from OptimizeManager for most types; types 6 and 9 replace it with
        // fixed keys before the scene is triggered.
        SceneManager sceneManager = ServiceManager.getInstance().createInstance(SceneManager.class);
        OptimizeManager optimizeManager = ServiceManager.getInstance().createInstance(OptimizeManager.class);
        String scene = optimizeManager.getSceneKey(type);
        if (type == 6) {
            scene = "weixin";
        } else if (type == 9) {
            scene = "antivirus";
        }
        sceneManager.triggerScene(scene);
    }

    @Override
    public void finish() {
        super.finish();
        cmManager.cancelScene("animation");
        if (null != cardAdapter) {
            cardAdapter.destroy();
        }
        if (null != cmManager) {
            cmManager.removeListener(optimizeListener);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
