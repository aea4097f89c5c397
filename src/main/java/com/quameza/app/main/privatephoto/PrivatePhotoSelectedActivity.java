/*
 * Lists private photos or videos, chosen by the "type" extra where 1 means photos, and lets the
 * user select items and hide them. initViews sets up the list, registers a listener with the
 * presenter, shows a loading indicator and starts the matching load. Results come back through the
 * listener, which refreshes the adapter and schedules the loading dismissal. The tvGone background
 * turns blue while the presenter reports a selected count above zero and gray otherwise. onDestroy
 * removes the listener and any pending dismissal.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import core.LoadingUtils;
import core.PrivatePhotoHelper;
import core.PrivatePhotoListAdapter;
import core.PrivatePhotoListener;
import core.PrivatePhotoPresenter;
import app.core.ServiceManager;
import app.core.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.util.List;

public class PrivatePhotoSelectedActivity extends BaseActivity {
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_gone)
    public TextView tvGone;

    public int mediaType;
    public PrivatePhotoPresenter presenter;
    public PrivatePhotoListener listener;
    /**
     * Kept in one field so onDestroy removes the same Runnable instance that onListLoaded posted;
     * a second method reference is not guaranteed to be that same object.
     */
    public Runnable dismissTask = LoadingUtils::dismissLoading;

    /**
     * A null context makes this do nothing. A type of 1 loads photos, and any other value loads
     * videos.
     */
    public static void start(Context context, int type) {
        if (context == null) return;
        Intent intent = new Intent(context, PrivatePhotoSelectedActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The generated binding calls this when tvGone is clicked. It returns at once while nothing is
     * selected. If the presenter fails to hide the items, a toast shows and the screen stays open.
     * On success it also calls PrivatePhotoHelper.hidePhotos and then closes.
     */
    @OnClick
    public void onViewClicked() {
        boolean enabled = presenter.getSelectedCount() > 0;
        if (!enabled) return;
        boolean success = presenter.hideSelected(mediaType);
        if (!success) {
            ToastUtils.show(this, "隐藏失败");
            return;
        }
        PrivatePhotoHelper.hidePhotos(mediaType);
        finish();
    }

    @Override
    public void initViews() {
        // Defaults to 1, so a launch without the extra shows photos.
        mediaType = getIntent().getIntExtra("type", 1);
        presenter = ServiceManager.getInstance().createInstance(PrivatePhotoPresenter.class);

        myToolbar.setTitle(getString(mediaType == 1
                ? R.string.photo_text : R.string.video_text));

        // 禁用 change 动画
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Change animations are turned off only when the animator is a SimpleItemAnimator. Any
        // other animator is left as is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        PrivatePhotoListAdapter adapter = new PrivatePhotoListAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Ignored when the presenter is missing or reports the list as not selectable. Otherwise
        // it flips the select-all state, redraws the whole list from the presenter's photos and
        // recolours the button.
        myToolbar.setOnRightClickListener(view -> {
            if (presenter == null || !presenter.isSelectable()) return;
            presenter.setSelected(!presenter.isSelected());
            adapter.refresh(presenter.getPhotos());
            updateButtonBackground();
        });

        listener = new PrivatePhotoListener() {
            @Override
            public void onListLoaded(List<IPrivatePhotoBean> list) {
                adapter.refresh(list);
                // Dismisses the loading shown at the end of initViews 400 ms after the list
                // arrives, using tvGone only as the view to post on.
                if (tvGone != null) tvGone.postDelayed(dismissTask, 400);
            }

            @Override
            public void onItemChanged(IPrivatePhotoBean bean, int index) {
                // A single-item change redraws just that row, then recomputes the button colour
                // from the new selected count.
                adapter.updateItem(bean, index);
                updateButtonBackground();
            }
        };
        // Registered before loadPhotos or loadVideos is called, so the listener is in place
        // whenever results are delivered.
        presenter.addListener(this, listener);

        LoadingUtils.showLoading(this, "正在加载...");
        if (mediaType == 1) {
            presenter.loadPhotos();
        } else {
            presenter.loadVideos();
        }
        // Starts gray; only updateButtonBackground switches it to blue.
        tvGone.setBackgroundResource(R.drawable.bg_btn_gray_private_photo);
    }

    public final void updateButtonBackground() {
        // Returns early when the views are unbound or the presenter has not been created yet.
        if (tvGone == null || presenter == null) return;
        boolean enabled = presenter.getSelectedCount() > 0;
        tvGone.setBackgroundResource(enabled
                ? R.drawable.bg_btn_blue_private_photo
                : R.drawable.bg_btn_gray_private_photo);
    }

    @Override
    public void onDestroy() {
        // Drops the listener and the delayed dismissal, so neither calls back into a destroyed
        // activity.
        if (presenter != null) presenter.removeListener(listener);
        if (tvGone != null) tvGone.removeCallbacks(dismissTask);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo_selected;
    }
}
