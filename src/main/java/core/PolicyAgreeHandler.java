package core;

import android.app.Application;

import cm.lib.utils.UtilsPermissions;

/** Stores the user's consent to the privacy policy. */
public class PolicyAgreeHandler {
    public void onAgreed(Application application) {
        UtilsPermissions.setUserAgreePolicy(true);
    }
}
