/*
 * Robolectric tests of the antivirus flow. The scan page walks through the installed apps and then
 * opens the end page. The end page moves on to the complete page after two seconds, or at once
 * when the user returns to it, and its back button stops this. Further tests cover the
 * complete-security page and the scan offered once from the home screen's back press. Every page
 * is started with from "main", and assertOpened checks that this extra is passed on.
 */
package com.quameza.app.main.security;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.result.CompletePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecurityScanActivityTest {
    /**
     * Packages installed through this application's PackageManager shadow are the ones the scan
     * will see.
     */
    final Application app = RuntimeEnvironment.getApplication();

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Intent from(Class<?> type) {
        return new Intent(app, type).putExtra("from", "main");
    }

    /** Not made visible: Robolectric would run the whole Lottie animation, and its 2 s, at once. */
    ActivityController<SecurityEndActivity> end() {
        // Each call builds a separate end page. The controller is returned so a test can pause and
        // resume it.
        return Robolectric.buildActivity(SecurityEndActivity.class, from(SecurityEndActivity.class)).create().start().resume();
    }

    /**
     * Reads the next start recorded for the activity, checks its class and forwarded "from", and
     * checks that the activity finishes. For CompletePageActivity it also checks type 9, the
     * virus-scan result type.
     */
    void assertOpened(Class<?> type, android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
        if (type == CompletePageActivity.class) assertEquals(9, next.getIntExtra("optimize_type", -1));
    }

    @Test
    public void scanChecksEachInstalledAppThenOpensSecurityEnd() {
        // Two packages are added, so the list holds at least two. The environment may already list
        // others, which is why the check is >= 2.
        for (String pkg : new String[]{"com.demo.alpha", "com.demo.beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        SecurityScanActivity a = Robolectric.buildActivity(SecurityScanActivity.class, from(SecurityScanActivity.class)).setup().get();
        int count = a.apps.size();
        assertTrue(count >= 2);
        assertEquals(count, a.progressBar.getMax());
        assertEquals(1, a.progressBar.getProgress());
        assertTrue(a.tvApp.getText().toString().startsWith("正在检查："));
        // Allows 60 ms of looper time for each app plus 100 ms of slack. For example, 3 apps give
        // 280 ms.
        idle(60 * count + 100);
        assertEquals("100%", a.tvProgress.getText().toString());
        assertOpened(SecurityEndActivity.class, a);
    }

    @Test
    public void securityEndOpensCompletePageAfterTwoSecondsOrOnReturnAndBackStopsIt() throws Exception {
        // Three separate pages: timed waits for its timer, back is closed with its back button,
        // and resumed is paused and resumed.
        SecurityEndActivity timed = end().get(), back = end().get();
        ActivityController<SecurityEndActivity> resumed = end();
        // Lottie loads its composition on a background thread and posts it back. The loop sleeps
        // real time and drains the main looper for at most 200 × 5 ms = 1 s until the composition
        // is set.
        for (int i = 0; i < 200 && timed.lottieEnd.getComposition() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(timed.lottieEnd.getComposition());
        back.imageBack.performClick();
        assertTrue(back.isFinishing());
        // Pausing and resuming acts as a return to the page, which must open the complete page
        // straight away.
        resumed.pause().resume();
        assertOpened(CompletePageActivity.class, resumed.get());
        // 1900 ms of looper time must not be enough, but 2900 ms must be. The final null shows the
        // timed page starts the complete page only once.
        idle(1900);
        assertNull(shadowOf(timed).getNextStartedActivity());
        idle(1000);
        assertOpened(CompletePageActivity.class, timed);
        assertNull(shadowOf(timed).getNextStartedActivity());
    }

    @Test
    public void completeSecurityShowsTitleSlidesTextInAndCloses() {
        CompleteSecurityActivity a = Robolectric.buildActivity(CompleteSecurityActivity.class).setup().get();
        assertEquals("杀毒", a.myToolbar.tvTitle.getText().toString());
        // After a second the slide-in has ended, so the scroll view is visible and back at
        // translation 0.
        idle(1000);
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());
        assertEquals(0f, a.scrollView.getTranslationY(), 0f);
        a.myToolbar.ivClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeBackOffersTheScanOnceAndConfirmOpensIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // true means the back press was taken to show the antivirus offer.
        assertTrue(home.handleBackPressed());
        GuideAntivirusDialog dialog = (GuideAntivirusDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_action_confirm).performClick();
        assertEquals(SecurityScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.handleBackPressed();
        // The second back press opens no new dialog, so the offer appears only once.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
