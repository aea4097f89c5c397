/*
 * Lists the hidden files of one media type in a 4-column grid; tapping toggles each item's
 * selected flag. showType rebuilds the list from PrivatePhotoHelper and is called on every resume,
 * so files hidden in PrivatePhotoSelectedActivity show up on return. The unhide and delete buttons
 * each get a dialog from PrivatePhotoDeleteDialog. confirm() attaches a listener that acts on the
 * selected items and then reloads the list.
 */
package com.quameza.app.main.privatephoto;

import app.core.BaseActivity;
import core.OnPhotoClickListener;
import core.PhotoGridAdapter;
import core.PrivatePhotoHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.privatephoto.IPhotoItem;
import com.quameza.app.bean.privatephoto.PhotoItem;
import com.quameza.app.main.privatephoto.dialog.PrivatePhotoDeleteDialog;
import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The hidden photos (1) or videos (2): add more through PrivatePhotoSelectedActivity, make the
 * selected ones visible again or delete them for good.
 */
public class PrivatePhotoActivity extends BaseActivity {
    /**
     * Starts on photos and remembers the last tab, so onResume reloads that tab.
     */
    public int mediaType = 1;
    public List<IPhotoItem> items = new ArrayList<>();
    /**
     * The adapter wraps this same list instance, so showType refills it in place and only needs to
     * notify the adapter.
     */
    public PhotoGridAdapter adapter = new PhotoGridAdapter(items);
    public TextView tvPhoto;
    public TextView tvVideo;
    public View tvEmpty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivatePhotoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_photo;
    }

    @Override
    public void initViews() {
        this.<MyToolbar>findViewById(R.id.my_toolbar).setTitle(getString(R.string.private_photo_title));
        tvPhoto = findViewById(R.id.tv_photo);
        tvVideo = findViewById(R.id.tv_video);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnPhotoClickListener() {
            @Override
            public void onPhotoSelected(IPhotoItem item, int position) {
                // Selection is stored on the item itself, which is what confirm() reads later.
                item.setSelected(true);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onPhotoUnselected(IPhotoItem item, int position) {
                item.setSelected(false);
                adapter.notifyItemChanged(position);
            }
        });
        tvPhoto.setOnClickListener(v -> showType(1));
        tvVideo.setOnClickListener(v -> showType(2));
        findViewById(R.id.tv_add).setOnClickListener(v -> PrivatePhotoSelectedActivity.start(this, mediaType));
        // The dialog is created for the current tab's type; confirm() wires up what its positive
        // button does.
        findViewById(R.id.tv_unhide).setOnClickListener(v -> confirm(PrivatePhotoDeleteDialog.showHideDialog(this, mediaType)));
        findViewById(R.id.tv_delete).setOnClickListener(v -> confirm(PrivatePhotoDeleteDialog.showPermanentDelete(this, mediaType)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up files added or changed on other screens; selections are reset
        // because the items are rebuilt.
        showType(mediaType);
    }

    public void showType(int type) {
        mediaType = type;
        tvPhoto.setSelected(type == 1);
        tvVideo.setSelected(type == 2);
        // New PhotoItem objects are created, so every selection is dropped on each reload.
        items.clear();
        for (File file : PrivatePhotoHelper.getHiddenFiles(type)) {
            items.add(new PhotoItem(file.getPath()));
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** On confirm, unhides (action 2) or deletes (action 1) the selected files. */
    public void confirm(PrivatePhotoDeleteDialog dialog) {
        // When no dialog is returned, no action is wired.
        if (dialog == null) return;
        dialog.setListener(which -> {
            if (which != DialogInterface.BUTTON_POSITIVE) return;
            for (IPhotoItem item : items) {
                if (!item.isSelected()) continue;
                File file = new File(item.getPath());
                // Action 2 moves the file out of the hidden store; any other action deletes it,
                // and the delete result is not checked.
                if (dialog.action == 2) {
                    PrivatePhotoHelper.moveOut(file);
                } else {
                    file.delete();
                }
            }
            // The list is rebuilt from storage afterwards, so the items that were acted on
            // disappear from the grid.
            showType(mediaType);
        });
    }
}
