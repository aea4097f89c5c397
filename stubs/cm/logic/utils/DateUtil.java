// Stand-in for the cm.logic SDK, which is not published: date helpers.
package cm.logic.utils;

import java.util.Calendar;

public class DateUtil {
    /** Today at hour:minute:second, local time, in ms. */
    public static long getTimeMillisForToday(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
