/*
 * Runs at a 2000dp screen height so every row of the permission list is laid out. start opens the
 * screen with eight rows. The storage row opens a hint dialog whose confirm opens this app's
 * details settings and whose cancel starts nothing. The last row opens a consent dialog that
 * withdraws policy agreement, sets should_show_dialog and shows a toast. After the application's
 * onCreate runs again, no device_id is stored.
 */
package com.quameza.app.main.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.core.ServiceManager;
import cm.lib.utils.UtilsMMkv;
import cm.lib.utils.UtilsPermissions;
import cm.lib.utils.UtilsSp;
import core.PrivacyModule;

import com.inter.phone.cleaner.master.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PermissionListActivityTest {

    @Test
    public void permissionRowsOpenSettingsAndConsentRowWithdrawsConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // Agreement and ANDROID_ID are set before PrivacyModule.init, so the module starts with
        // consent given.
        UtilsPermissions.setUserAgreePolicy(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ServiceManager.get().createInstance(PrivacyModule.class).init();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start is checked by capturing its intent and building the screen from that intent.
        PermissionListActivity.start(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class, started).setup().get();
        int count = activity.adapter.getItemCount();
        assertEquals(8, count);
        View storage = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("存储权限", ((TextView) storage.findViewById(R.id.tv_title)).getText().toString());

        storage.performClick();
        PermissionHintDialog hint = (PermissionHintDialog) ShadowDialog.getLatestDialog();
        String describe = ((TextView) hint.findViewById(R.id.describe)).getText().toString();
        // The hint text must name both the app and the permission.
        assertTrue(describe.contains(app.getString(R.string.app_name)) && describe.contains("存储权限"));
        hint.findViewById(R.id.keep_up).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this package through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(hint.isShowing());
        storage.performClick();
        hint = (PermissionHintDialog) ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.cancel).performClick();
        assertFalse(hint.isShowing());
        // Cancel only closes the dialog; no activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The last row, at position count - 1 (7), is the consent row.
        activity.recyclerView.getLayoutManager().findViewByPosition(count - 1).performClick();
        PrivacyAuthorizationHintDialog consent = (PrivacyAuthorizationHintDialog) ShadowDialog.getLatestDialog();
        consent.getBinding().keepUp.performClick();
        // Runs work posted by the consent button before the dialog and stored flags are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertFalse(UtilsPermissions.hasUserAgreePolicy());
        assertTrue(UtilsMMkv.getBoolean("should_show_dialog", false));
        assertEquals(app.getString(R.string.permission_hint_cancel_privacy_agreement_hint), ShadowToast.getTextOfLatestToast());

        // Runs the application's onCreate again after consent was withdrawn; no device_id may be
        // stored.
        app.onCreate();
        assertNull(UtilsSp.getString("device_id", null));
    }
}
