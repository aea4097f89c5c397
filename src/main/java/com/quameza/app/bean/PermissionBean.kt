/*
 * Holds a title and description pair for a permission entry.
 */
package com.quameza.app.bean

data class PermissionBean(
    val title: String,
    val describe: String
)
