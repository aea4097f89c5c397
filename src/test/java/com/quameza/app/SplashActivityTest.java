/*
 * Drives SplashActivity through the consent dialog and scene routing, using the HApplicationTest
 * helpers. Each splash is built from an intent carrying the scene extra and taken through setup. A
 * button press clicks the latest AlertDialog and idles the looper so the click's effects run.
 * opened() then shows which pages were started, in order.
 */
package com.quameza.app;

import static com.quameza.app.HApplicationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import cm.lib.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static SplashActivity splash(String scene) {
        Intent intent = new Intent(app(), SplashActivity.class).putExtra("intent_extra_scene", scene);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    @Test
    public void firstRunAgreeThenHome() {
        // Sets ANDROID_ID so the device id recorded after agreeing can be checked.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        SplashActivity splash = splash(null);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(UtilsPermissions.hasUserAgreePolicy());
        assertEquals("abc", UtilsSp.getString("device_id", null));
        // A second positive press answers the next dialog. Nothing opens until 2500 ms have
        // passed, then Home opens and the splash finishes.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", opened());
        idle(2500);
        assertEquals("Home", opened());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseQuitsOrGoesHome() {
        // With quit_when_refuse on, refusing finishes the splash and opens nothing. With an empty
        // config and the dialog shown again, refusing goes Home.
        config("{'quit_when_refuse':true}");
        SplashActivity splash = splash(null);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertEquals("", opened());
        config("{}");
        UtilsMMkv.putBoolean("should_show_dialog", true);
        splash(null);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Home", opened());
    }

    @Test
    public void laterRunsAndScenes() {
        // Consent is already answered, so no dialog appears and each splash routes at once.
        UtilsMMkv.putBoolean("should_show_dialog", false);
        assertTrue(splash(null).isFinishing());
        assertEquals("Home", opened());
        // The first pull_boost opens only Home. With storage granted, pull_install adds
        // SecurityScan and pull_video adds VideoClean. A repeated pull_boost adds CourseAnim.
        splash("pull_boost");
        assertEquals("Home", opened());
        grantStorage();
        splash("pull_install");
        assertEquals("Home SecurityScan", opened());
        splash("pull_video");
        assertEquals("Home VideoClean", opened());
        splash("pull_boost");
        assertEquals("Home CourseAnim", opened());
        // a notification-bar open of page_charge: the cool-down animation, reported as "notification"
        Robolectric.buildActivity(SplashActivity.class, new Intent(app(), SplashActivity.class)
                .putExtra("intent_extra_scene", "page_charge").putExtra("intent_extra_type", "notification")).setup();
        Intent anim = shadowOf(app()).getNextStartedActivity();
        // Type 3 follows SceneResolver's rule: "page_charge" ends in "charge", so it gives 3.
        assertEquals(3, anim.getIntExtra("type", 0));
        assertEquals("notification", anim.getStringExtra("from"));
        assertEquals("Home", opened());
        splash("pull_baidu");
        // pull_baidu starts one page with page_index 2 and nothing else.
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("page_index", 0));
        assertEquals("", opened());
    }
}
