/*
 * Creates files under the Robolectric external storage root, opens the image detail screen and
 * checks its three tabs. Each tab's grid fragment must count only the images in its own folder.
 * Clicking the third title must switch the pager to that page, and the close icon must finish the
 * activity. The helper image creates the files, and shown finds a fragment by its exact class and
 * reads its grid adapter's count.
 */
package com.quameza.app.main.file.img;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FileImgDetailActivityTest {

    /**
     * Creates an empty file at a path relative to external storage, making the parent folders
     * first; the assertion fails the test if the file already exists.
     */
    void image(String path) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
    }

    /**
     * Returns the item count of the first attached fragment whose class equals type exactly, so
     * subclasses do not match; -1 means no such fragment, which makes the count assertions fail.
     */
    int shown(FileImgDetailActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return ((GridView) f.getView()).getAdapter().getCount();
        }
        return -1;
    }

    @Test
    public void threeTabsShowTheirFolderImagesAndCloseFinishes() throws Exception {
        image("Android/data/com.tencent.mm/MicroMsg/u1/image2/a.jpg");
        image("Android/data/com.tencent.mm/MicroMsg/u1/image2/b.png");
        image("Download/c.jpg");
        // A non-image file in the download folder, which the third grid must not count, since it
        // shows 1.
        image("Download/notes.txt");
        image("Pictures/WeiXin/d.jpg");
        FileImgDetailActivity a = Robolectric.buildActivity(FileImgDetailActivity.class).setup().get();
        // Runs tasks posted to the main looper within 100 ms of simulated time before any count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, a.viewPager.getAdapter().getCount());
        assertEquals(2, shown(a, GridViewChatImgFragment.class));
        assertEquals(1, shown(a, GridViewTakedImgFragment.class));
        assertEquals(1, shown(a, GridViewSaveImgFragment.class));
        // MagicIndicator > CommonNavigator > frame > row of titles
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) a.magicIndicator.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        assertEquals("收藏的图片", ((TextView) row.getChildAt(2)).getText().toString());
        // Clicking the title at index 2 must move the pager to page 2.
        row.getChildAt(2).performClick();
        assertEquals(2, a.viewPager.getCurrentItem());
        a.ivClose.performClick();
        assertTrue(a.isFinishing());
    }
}
