package core;

import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/**
 * ROM checks. Vendor ROMs (MIUI, EMUI, ColorOS, Funtouch, Flyme) keep their own permission
 * switches, so the user is sent to the app's settings page instead of the standard guide.
 */
public class RomUtils {

    public static boolean needsSpecialGuide() {
        return Arrays.asList("xiaomi", "redmi", "huawei", "honor", "oppo", "realme", "vivo", "meizu")
                .contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
