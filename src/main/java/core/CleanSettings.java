package core;

import android.text.format.DateUtils;

import cm.lib.utils.UtilsSp;

/** The estimated junk size of the home page, estimated again once a day. */
public class CleanSettings {
    public boolean shouldEstimate() {
        return System.currentTimeMillis() - UtilsSp.getLong("clean_size_time", 0) > DateUtils.DAY_IN_MILLIS;
    }

    public void saveCleanSize(long size) {
        UtilsSp.putLong("clean_size", size);
        UtilsSp.putLong("clean_size_time", System.currentTimeMillis());
    }
}
