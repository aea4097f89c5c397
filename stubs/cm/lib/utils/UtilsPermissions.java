// Stand-in for the cm.lib SDK, which is not published: policy consent flag and permission check.
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class UtilsPermissions {
    public static final String KEY_AGREE_POLICY = "user_agree_policy";

    public static boolean hasUserAgreePolicy() {
        return UtilsSp.getBoolean(KEY_AGREE_POLICY, false);
    }

    public static void setUserAgreePolicy(boolean agree) {
        UtilsSp.putBoolean(KEY_AGREE_POLICY, agree);
    }

    /** The permissions of the list not granted yet. */
    public static List<String> getLackedPermissions(Context context, String... permissions) {
        List<String> lacked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        return lacked;
    }
}
