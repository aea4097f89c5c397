/*
 * Dialog that explains why a permission is needed and offers to open the settings screen. The
 * binding is inflated when the dialog is constructed, and its root is set as content in onCreate,
 * where the text and both click handlers are wired up. Cancel only dismisses; keepUp first opens
 * settings through the given host, then dismisses.
 */
package com.quameza.app.main.permission

import app.core.DialogHost
import app.core.PermissionHintBinding
import app.core.PermissionSettings
import cm.lib.utils.getResString
import cm.lib.view.CMDialog
import com.inter.phone.cleaner.master.app.R
import android.os.Bundle
import cm.logic.utils.setOnceClickListener

class PermissionHintDialog(
    private val activity: DialogHost,
    private val permissionName: String
) : CMDialog(activity) {
    private val binding = PermissionHintBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The format resource is filled in order, with the app name as the first argument and the
        // permission name as the second.
        val describeStr = String.format(
            getResString(R.string.permission_describe),
            getResString(R.string.app_name),
            permissionName
        )
        binding.describe.text = describeStr
        binding.cancel.setOnceClickListener {
            this@PermissionHintDialog.dismiss()
        }
        binding.keepUp.setOnceClickListener {
            PermissionSettings.openSettings(activity)
            this.dismiss()
        }
    }
}
