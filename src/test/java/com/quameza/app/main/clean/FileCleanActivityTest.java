/*
 * Tests the file cleaners against real files written under Robolectric's external storage folder.
 * Each test writes files, then opens a cleaner either from the intent its start method queued on
 * the host activity or from a built intent, and waits for the scan. It then selects rows, confirms
 * or cancels the clean dialog, and checks which files remain and what the result screen receives.
 */
package com.quameza.app.main.clean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.main.alike.ALikeActivity;
import com.quameza.app.main.download_clean.DownLoadCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.spaceclean.SpaceCleanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FileCleanActivityTest {
    final File root = Environment.getExternalStorageDirectory();
    /**
     * Host for the start methods; their intents are read back from its shadow.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    File file(String path, byte[] data) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    File file(String path, int size) throws Exception {
        return file(path, new byte[size]);
    }

    /** Opens the screen with the intent its start() built (or its callers' "from") and waits for the scan. */
    <T extends FileCleanActivity> T scan(Class<T> type, String from) throws Exception {
        Intent intent = from == null ? shadowOf(host).getNextStartedActivity() : new Intent(host, type).putExtra("from", from);
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // Polls until the info text leaves the scanning message or the screen finishes, as it does
        // when nothing is found. Each of at most 400 rounds sleeps real time and drains the
        // looper.
        for (int i = 0; i < 400 && !a.isFinishing() && a.getString(R.string.fc_scanning).contentEquals(a.tvInfo.getText()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return a;
    }

    void select(FileCleanActivity a, String name) {
        // The list is measured and laid out at 480 by 800 so its view holders exist before rows
        // are clicked by name.
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 800);
        for (int i = 0; i < a.items.size(); i++) {
            if (a.items.get(i).name.equals(name)) a.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }

    void answer(FileCleanActivity a, boolean confirm) {
        a.btnClean.performClick();
        ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.btn_dialog_action_confirm : R.id.btn_dialog_action_cancel).performClick();
    }

    /**
     * Each cleaner that ends here opens the result page with its type, the caller's from value and
     * the cleaned size, and finishes.
     */
    void assertResult(Activity a, int type, String from, String size) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CompletePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("optimize_type", -1));
        assertEquals(from, intent.getStringExtra("from"));
        assertEquals(size, intent.getStringExtra("clean_memory_size"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void junkCleanDeletesCacheTempLogAndEmptyFolders() throws Exception {
        // Cache, temp and log files and an empty folder count as junk. 1024 + 512 + 512 bytes is
        // 2048, shown as 2KB, and the folder adds a fourth item.
        File[] junk = {file("Android/data/com.demo/cache/a.bin", 1024), file("b.tmp", 512), file("logs/c.log", 512), new File(root, "empty")};
        junk[3].mkdirs();
        File keep = file("Documents/keep.txt", 100);
        JunkCleanActivity.start(host, "main");
        JunkCleanActivity a = scan(JunkCleanActivity.class, null);
        assertEquals(4, a.items.size());
        assertEquals("2KB", a.tvSize.getText().toString());
        // Junk clean deletes without a confirmation dialog.
        a.btnClean.performClick();
        for (File f : junk) assertFalse(f.exists());
        assertTrue(keep.exists());
        assertResult(a, 0, "main", "2KB");
    }

    @Test
    public void deepCleanDeletesChosenLargeFileOnlyAfterConfirm() throws Exception {
        // 11 << 20 is 11 MB. The 1 KB file is not listed, and nothing is preselected, so the
        // button starts disabled.
        File large = file("Movies/big.bin", 11 << 20);
        file("small.bin", 1024);
        DeepCleanActivity a = scan(DeepCleanActivity.class, "tool");
        assertEquals(1, a.items.size());
        assertFalse(a.btnClean.isEnabled());
        select(a, "big.bin");
        // Cancel keeps the file; only confirm deletes it.
        answer(a, false);
        assertTrue(large.exists());
        answer(a, true);
        assertFalse(large.exists());
        assertResult(a, 4, "tool", "11MB");
    }

    @Test
    public void videoCleanDeletesChosenVideo() throws Exception {
        // Only the video is listed and deleted; the text file beside it stays.
        File video = file("DCIM/v.mp4", 2048);
        File note = file("DCIM/n.txt", 10);
        VideoCleanActivity a = scan(VideoCleanActivity.class, "card");
        select(a, "v.mp4");
        answer(a, true);
        assertFalse(video.exists());
        assertTrue(note.exists());
        assertResult(a, 7, "card", "2KB");
    }

    @Test
    public void cleanerWithNothingFoundGoesToItsResultWith0B() throws Exception {
        // With nothing found, the screen goes straight to its result with 0B.
        assertResult(scan(VideoCleanActivity.class, "tool"), 7, "tool", "0B");
    }

    @Test
    public void weChatCleanDeletesCacheImagesVoiceAndVideo() throws Exception {
        // Image, voice, video and package cache files are removed without a dialog, while a
        // document in the Download folder under MicroMsg stays.
        File[] files = {file("tencent/MicroMsg/u1/image2/p.jpg", 1024), file("tencent/MicroMsg/u1/voice2/v.amr", 1024),
                file("tencent/MicroMsg/u1/video/m.mp4", 1024), file("Android/data/com.tencent.mm/cache/c.dat", 1024)};
        File document = file("tencent/MicroMsg/Download/contract.pdf", 1024);
        WeChatCleanActivity.start(host, "main");
        WeChatCleanActivity a = scan(WeChatCleanActivity.class, null);
        assertEquals(4, a.items.size());
        a.btnClean.performClick();
        for (File f : files) assertFalse(f.exists());
        assertTrue(document.exists());
        assertResult(a, 6, "main", "4KB");
    }

    @Test
    public void downloadCleanDeletesChosenDownloadAfterConfirm() throws Exception {
        // Only files in Download are listed.
        File zip = file("Download/a.zip", 1024);
        File pdf = file("Download/b.pdf", 2048);
        file("Documents/c.pdf", 10);
        DownLoadCleanActivity.start(host);
        DownLoadCleanActivity a = scan(DownLoadCleanActivity.class, null);
        assertEquals(2, a.items.size());
        select(a, "a.zip");
        answer(a, true);
        assertFalse(zip.exists());
        assertTrue(pdf.exists());
        // This screen stays open after a clean: the toast reports the size, the row goes and no
        // result page opens.
        assertEquals("已清理 1KB", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.items.size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void spaceCleanShowsUsedTotalAndKinds() throws Exception {
        // 100 blocks with 40 free. Robolectric's StatFs blocks are 4096 bytes, so the total is
        // 400KB and the 60 used blocks are 240KB.
        ShadowStatFs.registerStats(root, 100, 40, 40);
        String[] paths = {"Pictures/a.png", "Movies/b.mp4", "Music/c.mp3", "Download/d.apk", "Documents/e.txt"};
        // File i is (i + 1) KB, so each kind's size shows which file it counted.
        for (int i = 0; i < 5; i++) file(paths[i], 1024 * (i + 1));
        SpaceCleanActivity.start(host);
        SpaceCleanActivity a = scan(SpaceCleanActivity.class, null);
        assertEquals("已用 240KB / 共 400KB", a.tvSize.getText().toString());
        // Kinds come in a fixed order, and the text file falls under the last one.
        String[] kinds = {"图片", "视频", "音频", "安装包", "其他"};
        for (int i = 0; i < 5; i++) {
            assertEquals(kinds[i], a.items.get(i).name);
            assertEquals(1024 * (i + 1), a.items.get(i).size);
        }
        // This screen only reports sizes; its clean button is hidden.
        assertEquals(View.GONE, a.btnClean.getVisibility());
    }

    @Test
    public void aLikeDeletesAllButFirstOfIdenticalPhotos() throws Exception {
        // The first two files share content and form a group; the third differs and is not listed.
        File first = file("Pictures/a.jpg", "same".getBytes());
        File second = file("DCIM/b.jpg", "same".getBytes());
        File other = file("DCIM/c.jpg", "diff".getBytes());
        ALikeActivity.start(host);
        ALikeActivity a = scan(ALikeActivity.class, null);
        assertEquals(2, a.items.size());
        // The first file of a group stays unchecked and the rest are checked.
        assertFalse(a.items.get(0).checked);
        assertTrue(a.items.get(1).checked);
        answer(a, true);
        // Exactly one copy survives; which one depends on scan order.
        assertTrue(first.exists() ^ second.exists());
        assertTrue(other.exists());
    }
}
