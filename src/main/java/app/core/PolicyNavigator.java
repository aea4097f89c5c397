package app.core;

import android.content.Context;

import com.quameza.app.main.WebViewActivity;

/** Opens the privacy policy and the terms of service (local pages) in WebViewActivity. */
public class PolicyNavigator {
    public static final String PRIVACY_URL = "file:///android_asset/privacy_policy.html";
    public static final String TERMS_URL = "file:///android_asset/user_agreement.html";

    public static void openPrivacy(Context context) {
        WebViewActivity.start(context, PRIVACY_URL, "隐私政策");
    }

    public static void openTerms(Context context) {
        WebViewActivity.start(context, TERMS_URL, "用户协议");
    }

    public static void openPrivacyPolicy(Context context) {
        openPrivacy(context);
    }

    public static void openUserAgreement(Context context) {
        openTerms(context);
    }

    /** Home is started into the splash's task as it is; the splash finishes itself. */
    public static boolean canReuseTask() {
        return true;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
