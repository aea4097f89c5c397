package shared

import app.core.ServiceManager
import cm.lib.utils.UtilsMMkv
import core.PrivacyModule

/** Consent withdrawn (permission center): what needs it stops, and the splash asks again. */
class PolicyAgreementManager {
    fun onAgreementRevoked() {
        ServiceManager.get().createInstance(PrivacyModule::class.java).release()
        UtilsMMkv.putBoolean("should_show_dialog", true)
    }

    companion object {
        val instance: PolicyAgreementManager by lazy { PolicyAgreementManager() }
    }
}
