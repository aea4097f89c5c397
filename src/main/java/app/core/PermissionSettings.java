package app.core;

import android.content.Context;

import core.SettingsOpener;

/**
 * Permission center: the app's settings page, where the user turns a permission off.
 */
public class PermissionSettings {

    public static void openSettings(Context context) {
        SettingsOpener.openAppDetail(context);
    }
}
