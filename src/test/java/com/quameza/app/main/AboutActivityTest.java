/*
 * Checks the about page's texts, the hidden logo taps and the exit page. Six taps on the logo show
 * a toast containing the applicationId, and nine in all switch local logging on. A back key press
 * on ExitActivity is consumed, and the page logs "exit create".
 */
package com.quameza.app.main;

import static com.quameza.app.HApplicationTest.logged;
import static org.junit.Assert.*;

import android.view.KeyEvent;

import cm.logic.utils.UtilsLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void aboutAndExit() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("手机清理大师", about.mTvAppName.getText().toString());
        assertTrue(about.mTvAppVersion.getText().toString().startsWith("v"));
        // The contact text is compared in full, including its line break.
        assertEquals("联系我们\nsupport@mail.example", about.mTvAboutUs.getText().toString());
        for (int i = 0; i < 6; i++) about.mIvAppLogo.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("applicationId:com.inter.phone.cleaner.master.app"));
        // Three more taps, nine in all, turn local logging on.
        for (int i = 0; i < 3; i++) about.mIvAppLogo.performClick();
        assertTrue(UtilsLogic.isLocalLogOn());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // onKeyDown returning true means the exit page handled the back key itself.
        assertTrue(exit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logged("exit create"));
    }
}
