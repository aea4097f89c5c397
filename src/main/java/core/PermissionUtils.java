/*
 * Sorts PermissionText.permissions into granted and denied, and when some are denied and the
 * screen is a FragmentActivity, adds a headless RequestFragment that asks for them. The fragment
 * re-checks the whole list once the system answers, removes itself, and passes the callback (all
 * granted, granted, denied). A permission counts as granted only when the runtime check passes and
 * its app op, if it has one, is not ignored.
 */
package core;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.AppOpsUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Checks the storage permissions (PermissionText.permissions) and requests the missing ones, then
 * calls back with (all granted, granted, denied).
 */
public class PermissionUtils {
    public static final PermissionUtils permissionChecker = new PermissionUtils();

    /**
     * Returns without calling back when activity is null.
     */
    public void check(Activity activity, Function3<Boolean, List<String>, List<String>, Unit> callback) {
        if (activity == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : PermissionText.permissions) {
            (isGranted(activity, permission) ? granted : denied).add(permission);
        }
        // Nothing missing, or no fragment manager to host the request: the callback gets the
        // current state at once and nothing is asked.
        if (denied.isEmpty() || !(activity instanceof FragmentActivity)) {
            callback.invoke(denied.isEmpty(), granted, denied);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // Only the denied permissions are requested, so already granted ones are not shown again.
        fragment.permissions = denied.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Granted, and its app op (AppOpsUtils) not switched off. */
    public static boolean isGranted(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        String op = AppOpsUtils.permissionToOp(permission);
        // A null op means no app op is tied to the permission, so the runtime result alone
        // decides.
        return op == null || AppOpsUtils.noteProxyOp(activity, permission, activity.getPackageName()) != android.app.AppOpsManager.MODE_IGNORED;
    }

    /** Headless fragment that asks for the permissions and hands the answer back. */
    public static class RequestFragment extends Fragment {
        public Function3<Boolean, List<String>, List<String>, Unit> callback;
        public String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // permissions is set only by check, so a fragment recreated by the system asks
            // nothing.
            if (permissions != null) requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // The answer is rebuilt from isGranted over the full list rather than from names and
            // results, so the app op check applies here too.
            for (String permission : PermissionText.permissions) {
                (isGranted(requireActivity(), permission) ? granted : denied).add(permission);
            }
            // The fragment removes itself before the callback, so each request leaves no fragment
            // behind.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) callback.invoke(denied.isEmpty(), granted, denied);
        }
    }
}
