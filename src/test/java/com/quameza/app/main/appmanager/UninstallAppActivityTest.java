/*
 * Checks the app manager screen against packages installed into Robolectric's package manager. The
 * screen lists only user apps with their size, shows a detail dialog for a row, asks the system to
 * uninstall from the row's button, and drops the row once a removal broadcast arrives.
 */
package com.quameza.app.main.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.inter.phone.cleaner.master.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UninstallAppActivityTest {

    /**
     * Registers a fake package whose source file is a 3000-byte temp file, so the listed size is
     * that file's length; flags decide whether it counts as a system app.
     */
    private void install(String pkg, String label, int flags, long time) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1.0";
        info.firstInstallTime = time;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        File apk = File.createTempFile(pkg, ".apk");
        Files.write(apk.toPath(), new byte[3000]);
        info.applicationInfo.sourceDir = apk.getPath();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void listsUserAppsShowsDetailsAndDropsUninstalledRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.notes", "Notes", 0, 1_600_000_000_000L);
        install("com.example.maps", "Maps", 0, 1_700_000_000_000L);
        // The FLAG_SYSTEM package must not be listed, which is why two rows are expected.
        install("com.android.settings.sys", "System", ApplicationInfo.FLAG_SYSTEM, 0);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The start intent comes from start(), so the test uses whatever extras it adds.
        UninstallAppActivity.start(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        UninstallAppActivity activity = Robolectric.buildActivity(UninstallAppActivity.class, started).setup().get();
        // Loading runs until the progress bar hides. The loop sleeps real time and drains the
        // looper, giving up after 300 rounds.
        for (int i = 0; i < 300 && activity.mProgressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        View row = activity.mRecyclerView.getLayoutManager().findViewByPosition(0);
        String size = Formatter.formatFileSize(activity, 3000);
        // Maps, the later install, is row 0.
        assertEquals("Maps", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(size, ((TextView) row.findViewById(R.id.tv_size)).getText().toString());

        row.performClick();
        AppDetailDialog dialog = (AppDetailDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Maps", dialog.mTvName.getText().toString());
        assertEquals(size, dialog.mTvSize.getText().toString());
        assertEquals("2.1.0", dialog.mTvVersion.getText().toString());
        assertEquals("com.example.maps", dialog.mTvPackageName.getText().toString());
        // Only the prefix is checked, leaving the day's last digit open so the local time zone can
        // shift the date without failing the test.
        assertTrue(dialog.mTvDate.getText().toString().startsWith("2023-11-1"));
        dialog.mTvOk.performClick();
        assertFalse(dialog.isShowing());

        // The uninstall button only asks the system to delete. The test then removes the package
        // itself and sends the broadcast the system would send.
        row.findViewById(R.id.tv_uninstall).performClick();
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.maps", delete.getDataString());

        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // After the broadcast, the adapter and the service's list keep only Notes, and the success
        // line is logged under CMLog.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("com.example.notes", activity.service.getAppList().get(0).getPackageName());
        assertTrue(ShadowLog.getLogsForTag("CMLog").stream().anyMatch(l -> l.msg.equals("uninstall success")));
    }
}
