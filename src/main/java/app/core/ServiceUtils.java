/*
 * Reads the secure setting that lists enabled accessibility services and reports whether the
 * component built from the context's package and serviceClass is among them.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Whether an accessibility service of this app is switched on in the system settings.
 */
public class ServiceUtils {

    public static boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        // The setting is a colon-separated list of flattened component names such as
        // "pkg/.Svc:other/other.B". Entries that fail to unflatten give null and are skipped, and
        // the first match ends the loop.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            ComponentName component = ComponentName.unflattenFromString(name);
            if (component != null && component.equals(new ComponentName(context, serviceClass))) {
                return true;
            }
        }
        return false;
    }
}
