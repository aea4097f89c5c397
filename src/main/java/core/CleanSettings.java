package core;

import cm.lib.utils.UtilsSp;

/** The estimated junk size of the home page, estimated again once a day. */
public class CleanSettings {
    public static final long DAY_MS = 24 * 60 * 60 * 1000L;

    public boolean shouldEstimate() {
        return System.currentTimeMillis() - UtilsSp.getLong("clean_size_time", 0) > DAY_MS;
    }

    public void saveCleanSize(long size) {
        UtilsSp.putLong("clean_size", size);
        UtilsSp.putLong("clean_size_time", System.currentTimeMillis());
    }
}
