package app.core;

import android.content.Context;

/**
 * Remembers whether the notification's flashlight was left on.
 */
public class FlashlightUtils {
    public static void setState(Context context, boolean open) {
        context.getSharedPreferences("flashlight", Context.MODE_PRIVATE).edit().putBoolean("open", open).apply();
    }
}
