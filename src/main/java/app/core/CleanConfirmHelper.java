package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Confirms a clean may start: the result page's clean cards go on only with the storage permissions.
 */
public class CleanConfirmHelper {

    public static class Confirm {
        /**
         * Asks for the missing storage permissions (PermissionGate), then calls back (ok, allDenied, allGranted).
         */
        public static void check(Activity activity, Function3<Boolean, Boolean, Boolean, Unit> callback) {
            PermissionGate.Companion.check(activity, callback);
        }
    }
}
