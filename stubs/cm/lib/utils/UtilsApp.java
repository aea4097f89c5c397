// Stand-in for the cm.lib SDK, which is not published: app info.
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilsApp {
    public static String getMyAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
