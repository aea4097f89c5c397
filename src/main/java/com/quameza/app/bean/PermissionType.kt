/*
 * Two kinds of request; isPermission is true only for PERMISSION.
 */
package com.quameza.app.bean

enum class PermissionType {
    PERMISSION, PRIVACY_AUTHORIZATION;

    val isPermission: Boolean get() = this == PERMISSION
}
