// Stand-in for the cm.lib SDK, which is not published: its Kotlin helpers for strings and toasts.
package cm.lib.utils

import app.core.ToastUtils
import cm.lib.CMLibFactory

fun Int.getResString(): String = CMLibFactory.getApplication().getString(this)

@JvmName("getResStringOf")
fun getResString(id: Int): String = id.getResString()

fun String.showToast() = ToastUtils.show(this)
