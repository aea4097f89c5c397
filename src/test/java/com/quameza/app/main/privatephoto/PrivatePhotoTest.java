/*
 * Robolectric tests of private photos, hidden with PrivatePhotoHelper.moveIn into the private
 * folder of type 1. They cover the PrivatePhotoActivity grid with add, unhide and delete, the
 * decoded thumbnail width, the gallery of folders built from a stub media provider, and picking
 * photos in one folder with SelectPhotoActivity. The static rows list feeds the provider's query,
 * and file appends each created path to it. setUp clears rows, the presenter's photos and the
 * private folder, then registers the provider under the authority "media", so each test starts
 * empty.
 */
package com.quameza.app.main.privatephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ServiceManager;
import core.PrivatePhotoHelper;
import core.PrivatePhotoPresenter;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.main.lock.AppLockTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivatePhotoTest {
    /**
     * Static, because the provider instance created by Robolectric reads the list.
     */
    static List<String> rows = new ArrayList<>();
    Application app = RuntimeEnvironment.getApplication();
    PrivatePhotoPresenter presenter = ServiceManager.get().createInstance(PrivatePhotoPresenter.class);

    /**
     * Answers every query with a single "_data" column holding rows, whatever the uri, projection
     * or selection; writes change nothing.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (String row : rows) cursor.addRow(new Object[]{row});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        AppLockTest.clicksOn();
        rows.clear();
        presenter.photos = new ArrayList<>();
        for (File f : PrivatePhotoHelper.getPrivateDir(1).listFiles()) f.delete();
        // Registers Media under the authority "media" for this test.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Writes the file name's bytes so the file is not empty, records the path in rows for the
     * provider, and returns the absolute path.
     */
    String file(String dir, String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(name.getBytes()); }
        rows.add(f.getPath());
        return f.getPath();
    }

    /**
     * Opens the gallery for type 1, then idles the main looper up to 100 times, 20 ms apart (about
     * 2 s), until the presenter has photos.
     */
    PrivatePhotoSelectedActivity gallery() throws Exception {
        PrivatePhotoSelectedActivity a = Robolectric.buildActivity(PrivatePhotoSelectedActivity.class,
                new Intent(app, PrivatePhotoSelectedActivity.class).putExtra("type", 1)).setup().get();
        for (int i = 0; i < 100 && presenter.getPhotos().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    /**
     * Resource id that the view's background drawable was created from.
     */
    int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void hiddenFilesAddUnhideDelete() throws Exception {
        String a = file("DCIM", "a.jpg");
        PrivatePhotoHelper.moveIn(a, 1);
        PrivatePhotoHelper.moveIn(file("DCIM", "b.jpg"), 1);
        PrivatePhotoActivity p = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().get();
        RecyclerView grid = p.findViewById(R.id.recycler_view);
        // Two photos are hidden, so the grid holds two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        p.findViewById(R.id.tv_add).performClick();
        assertEquals(1, shadowOf(p).getNextStartedActivity().getIntExtra("type", 0));
        // Switching to video makes add open type 2, and switching back to photo restores type 1.
        p.findViewById(R.id.tv_video).performClick();
        p.findViewById(R.id.tv_add).performClick();
        assertEquals(2, shadowOf(p).getNextStartedActivity().getIntExtra("type", 0));
        p.findViewById(R.id.tv_photo).performClick();
        // Clicks the row that holds a.jpg, at index 0 or 1 depending on item order, so unhide must
        // restore it to its old path.
        AppLockTest.layout(grid, p.items.get(0).getPath().endsWith("a.jpg") ? 0 : 1).performClick();
        p.findViewById(R.id.tv_unhide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        assertTrue(new File(a).exists());
        // Selects the one remaining row and deletes it, leaving no hidden files.
        AppLockTest.layout(grid, 0).performClick();
        p.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_action_confirm).performClick();
        assertEquals(0, PrivatePhotoHelper.getHiddenFiles(1).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thumbnailDecodesAtQuarterScreenSize() throws Exception {
        File photo = new File(file("DCIM", "p.jpg"));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PrivatePhotoHelper.moveIn(photo.getPath(), 1);
        PrivatePhotoActivity p = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().get();
        ImageView thumb = AppLockTest.layout(p.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_photo);
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(240, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void galleryFoldersSelectAllAndHide() throws Exception {
        String a = file("DCIM", "a.jpg");
        file("DCIM", "b.jpg");
        file("Pictures", "c.jpg");
        // A path with no file behind it; two folders (DCIM and Pictures) are shown, and only the
        // three real files are hidden.
        rows.add("/sdcard/gone.jpg");
        PrivatePhotoSelectedActivity s = gallery();
        assertEquals(2, s.recyclerView.getAdapter().getItemCount());
        assertEquals(R.drawable.bg_btn_gray_private_photo, background(s.tvGone));
        // The toolbar's right button selects all, which turns the hide button from gray to blue.
        s.myToolbar.tvRight.performClick();
        assertEquals(R.drawable.bg_btn_blue_private_photo, background(s.tvGone));
        s.tvGone.performClick();
        assertTrue(s.isFinishing());
        assertFalse(new File(a).exists());
        assertEquals(3, PrivatePhotoHelper.getHiddenFiles(1).size());
    }

    @Test
    public void hideFailureToastsAndStays() throws Exception {
        String a = file("DCIM", "a.jpg");
        PrivatePhotoSelectedActivity s = gallery();
        s.myToolbar.tvRight.performClick();
        // Deleting the selected source file makes hiding fail, so a toast shows and the screen
        // stays open.
        new File(a).delete();
        s.tvGone.performClick();
        assertEquals("隐藏失败", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }

    @Test
    public void folderGridSelectsAndHandsBack() throws Exception {
        file("DCIM", "a.jpg");
        file("DCIM", "b.jpg");
        PrivatePhotoSelectedActivity s = gallery();
        // Clicking the first folder starts SelectPhotoActivity, which is built from that intent
        // and shows 4 columns.
        AppLockTest.layout(s.recyclerView, 0).performClick();
        SelectPhotoActivity p = Robolectric.buildActivity(SelectPhotoActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals(4, ((GridLayoutManager) p.recyclerView.getLayoutManager()).getSpanCount());
        AppLockTest.layout(p.recyclerView, 1).performClick();
        // The confirm label shows the selected count: one after a single click, and two after
        // select all.
        assertEquals("确定(1)", p.tvConfirm.getText().toString());
        p.myToolbar.tvRight.performClick();
        assertEquals("确定(2)", p.tvConfirm.getText().toString());
        p.tvConfirm.performClick();
        assertTrue(p.isFinishing());
        assertEquals(2, presenter.getSelectedCount());
        // Confirming hands both selections to the presenter, and the gallery's hide button turns
        // blue.
        assertEquals(R.drawable.bg_btn_blue_private_photo, background(s.tvGone));
    }

    @Test
    public void noFolderNoGrid() {
        PrivatePhotoActivity host = Robolectric.buildActivity(PrivatePhotoActivity.class).setup().get();
        // Position -1 starts nothing, and position 9 with no folders leaves the grid without an
        // adapter.
        SelectPhotoActivity.start(host, -1);
        assertNull(shadowOf(host).getNextStartedActivity());
        SelectPhotoActivity p = Robolectric.buildActivity(SelectPhotoActivity.class,
                new Intent(app, SelectPhotoActivity.class).putExtra("position", 9)).setup().get();
        assertNull(p.recyclerView.getAdapter());
    }
}
