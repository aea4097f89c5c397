/*
 * A confirmation dialog for withdrawing privacy-policy consent: cancel just closes it, while
 * keepUp clears the stored agreement flag, notifies PolicyAgreementManager, shows a toast and
 * closes. The layout binding is inflated at construction and attached in onCreate.
 */
package com.quameza.app.main.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.getResString
import cm.logic.utils.setOnceClickListener
import cm.lib.utils.showToast
import cm.lib.view.CMDialog
import com.inter.phone.cleaner.master.app.R
import com.inter.phone.cleaner.master.app.databinding.DialogPrivacyAuthorizationHintBinding
import shared.PolicyAgreementManager

class PrivacyAuthorizationHintDialog(activity: AppCompatActivity) : CMDialog(activity) {

    /**
     * Inflated when the dialog is built, so the views exist before onCreate sets them as content.
     */
    val binding = DialogPrivacyAuthorizationHintBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.run {
            // Dismisses without changing any consent state.
            binding.cancel.setOnceClickListener {
                dismiss()
            }
            // Withdraws the user's consent to the privacy policy
            binding.keepUp.setOnceClickListener {
                UtilsPermissions.setUserAgreePolicy(false)
                PolicyAgreementManager.instance.onAgreementRevoked()
                R.string.permission_hint_cancel_privacy_agreement_hint.getResString().showToast()
                dismiss()
            }
        }
    }

}
