// Stand-in for the cm.lib SDK, which is not published: how this run of the app was installed.
package cm.lib.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import cm.lib.CMLibFactory;

public class UtilsInstall {
    public static final int TYPE_NEW = 1, TYPE_UPDATE = 2, TYPE_NORMAL = 3;
    private static int sType;

    /** TYPE_NEW in the first process after install, TYPE_UPDATE after an update, else TYPE_NORMAL. */
    public static synchronized int getInstallType() {
        if (sType == 0) {
            Application app = CMLibFactory.getApplication();
            long updated = 0;
            try {
                updated = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            long seen = UtilsSp.getLong("install_update_time", -1);
            sType = seen == -1 ? TYPE_NEW : seen != updated ? TYPE_UPDATE : TYPE_NORMAL;
            UtilsSp.putLong("install_update_time", updated);
        }
        return sType;
    }
}
