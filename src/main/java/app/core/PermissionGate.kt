package app.core

import android.app.Activity
import core.PermissionUtils

/** Storage permission gate of the tools tab: callback(success, allDenied, allGranted). */
class PermissionGate {
    companion object {
        fun check(activity: Activity?, callback: (Boolean, Boolean, Boolean) -> Unit) {
            PermissionUtils.permissionChecker.check(activity) { all, granted, _ ->
                callback(all, granted.isEmpty(), all)
            }
        }
    }
}
