package core;

import android.provider.Settings;

import app.core.ServiceManager;
import cm.lib.utils.UtilsSp;

/**
 * What may run only after the user agreed to the privacy policy: reading the device id for the
 * statistics. Started by HApplication (consent stored) or SplashActivity.onUserAgreePolicy.
 */
public class PrivacyModule {
    public void init() {
        UtilsSp.putString("device_id", Settings.Secure.getString(ServiceManager.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Consent withdrawn: the device id is dropped again. */
    public void release() {
        UtilsSp.putString("device_id", null);
    }
}
