/*
 * Tests for the two permission entry points. When the storage permissions are already granted, the
 * checker answers at once without requesting anything. When they are missing, the gate requests
 * them and reports a refusal. Each callback records its first boolean in answers. The lambdas
 * return Kotlin's Unit because the callbacks are Kotlin function types.
 */
package core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core.PermissionGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    final List<Boolean> answers = new ArrayList<>();
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void grantedStoragePermissionsAnswerAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionText.permissions);
        // ArrayList.add always returns true, so the lambda always yields Unit.INSTANCE and the
        // null branch never runs.
        PermissionUtils.permissionChecker.check(activity, (all, granted, denied) -> answers.add(all) ? Unit.INSTANCE : null);
        assertEquals(List.of(true), answers);
        // With every permission granted, no request is raised at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreRequestedAndARefusalKeepsTheTileClosed() {
        PermissionGate.Companion.check(activity, (success, allDenied, allGranted) -> answers.add(success) ? Unit.INSTANCE : null);
        // The request is made only once the main looper runs. No answer may come before the result
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionText.permissions, request.requestedPermissions);
        assertTrue(answers.isEmpty());
        // Each -1 is PackageManager.PERMISSION_DENIED, so the callback gets false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(List.of(false), answers);
    }
}
