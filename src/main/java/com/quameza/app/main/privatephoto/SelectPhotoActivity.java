/*
 * Shows the children of one presenter folder in a four-column grid; the folder is found by the
 * "position" extra. Tapping a photo selects it, and the toolbar's right button selects or clears
 * the whole folder. The confirm text shows the selected count, and the toolbar label switches
 * between 全选 and 全不选 with the folder's state. Confirming hands the folder and position back to the
 * presenter and closes the screen.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import core.PhotoGridAdapter;
import core.OnPhotoClickListener;
import core.PrivatePhotoPresenter;
import app.core.ServiceManager;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.IPrivatePhotoBean;
import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class SelectPhotoActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;

    public PrivatePhotoPresenter presenter;
    public int position;
    public IPrivatePhotoBean folder;

    public static void start(Context context, int position) {
        // A null context or negative position starts nothing, so a position read in initViews is
        // never negative.
        if (context == null || position < 0) return;
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick
    public void onViewClicked() {
        if (presenter != null) {
            presenter.confirmSelection(folder, position);
        }
        finish();
    }

    @Override
    public void initViews() {
        presenter = ServiceManager.getInstance().createInstance(PrivatePhotoPresenter.class);
        position = getIntent().getIntExtra("position", 0);
        folder = presenter.getFolderAt(position);
        // With no folder, the grid, adapter and toolbar are never set up.
        if (folder == null) return;

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);

        updateConfirmState();

        PhotoGridAdapter adapter = new PhotoGridAdapter(folder.getChildren());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnPhotoClickListener() {
            @Override
            public void onPhotoSelected(IPhotoItem item, int position) {
                // The folder records the choice, then only that grid cell is redrawn and the count
                // label is updated.
                if (folder != null) folder.selectChild(item, position);
                adapter.notifyItemChanged(position);
                updateConfirmState();
            }

            @Override
            public void onPhotoUnselected(IPhotoItem item, int position) {
            }
        });

        myToolbar.setTitle(folder.getFolderName());
        myToolbar.setOnRightClickListener(view -> {
            // Inverts the folder-wide flag and updates the labels. It then refreshes every cell so
            // each child shows the new state.
            boolean selected = !folder.isSelected();
            folder.setSelected(selected);
            updateConfirmState();
            adapter.refresh(folder.getChildren());
        });
    }

    /**
     * Needs a non-null folder; initViews calls it only after finding one. For example, with 3
     * children selected, 3 is formatted into select_photo_confirm.
     */
    public final void updateConfirmState() {
        tvConfirm.setText(String.format(getString(R.string.select_photo_confirm),
                folder.getSelectChildCount()));
        myToolbar.setRightText(folder.isSelected() ? "全不选" : "全选");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_photo;
    }
}
