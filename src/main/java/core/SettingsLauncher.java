/*
 * Opens the system usage-access or battery-optimisation settings screen. Each public method picks
 * its settings action and passes it to one shared starter, which builds the intent and adds the
 * new-task flag.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system settings pages for usage access and battery optimisation.
 */
public class SettingsLauncher {

    public static void openUsageSettings(Context context) {
        start(context, Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static void openBatterySettings(Context context) {
        start(context, Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }

    /**
     * The new-task flag lets a non-activity context, such as the application, start the page. The
     * platform requires it for such contexts.
     */
    private static void start(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
