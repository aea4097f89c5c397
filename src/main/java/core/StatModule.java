package core;

import cm.lib.utils.UtilsLog;
import cm.lib.utils.UtilsSp;
import cm.logic.utils.DateUtil;

/** Statistics setup: reports the day's first start once per day. */
public class StatModule {
    public void init() {
        long today = DateUtil.getTimeMillisForToday(0, 0, 0);
        if (UtilsSp.getLong("stat_active_day", 0) != today) {
            UtilsSp.putLong("stat_active_day", today);
            UtilsLog.log("app", "active", null);
        }
    }
}
