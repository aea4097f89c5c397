package app.core;

import android.text.format.DateUtils;

import cm.lib.utils.UtilsSp;

/**
 * When the home back key offers rate-us (once, from the second home start on) and the antivirus
 * guide (at most once a day). Answering true counts as shown.
 */
public class UserStatus {
    public boolean shouldShowRateUs() {
        if (UtilsSp.getBoolean("rate_us_shown", false) || UtilsSp.getInt("intoHome", 0) < 2) return false;
        UtilsSp.putBoolean("rate_us_shown", true);
        return true;
    }

    public boolean shouldShowAntivirusGuide() {
        long now = System.currentTimeMillis();
        if (now - UtilsSp.getLong("antivirus_guide_time", 0) < DateUtils.DAY_IN_MILLIS) return false;
        UtilsSp.putLong("antivirus_guide_time", now);
        return true;
    }
}
