package com.quameza.app.main.result;

import app.core.OptimizeManager;
import app.core.SceneManager;
import app.core.ScoreHelper;
import app.core.ServiceManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.inter.phone.cleaner.master.app.R;

/**
 * Result page of one optimization: the title, tick and summary of CompletePageActivityOld's
 * setupCompleteType (which also marks the type optimized and triggers its scene), without the cards.
 */
public class CompletePageActivity extends CompletePageActivityOld {
    public View scrollView;
    public FrameLayout flContainer;

    public static void start(Context context, int type, String from) {
        start(context, type, from, null);
    }

    /**
     * cleanSize is the freed size the clean types show (SizeFormatter's two parts joined, "12.5MB").
     */
    public static void start(Context context, int type, String from, String cleanSize) {
        Intent intent = new Intent(context, CompletePageActivity.class);
        intent.putExtra("optimize_type", type);
        intent.putExtra("from", from);
        intent.putExtra("clean_memory_size", cleanSize);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_page;
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.blueMain);
        scoreHelper = ServiceManager.getInstance().createInstance(ScoreHelper.class);
        optimizer = ServiceManager.getInstance().createInstance(OptimizeManager.class);
        cmManager = ServiceManager.getInstance().createInstance(SceneManager.class);
        cmManager.addListener(this, optimizeListener);
        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        cleanMemorySize = getIntent().getStringExtra("clean_memory_size");
        fromSource = getIntent().getStringExtra("from");
        setupCompleteType(optimizeType);
    }
}
