/*
 * Screen size in pixels: the width comes from the library helper, the height from the context's
 * display metrics.
 */
package app.core;

import android.content.Context;

import cm.lib.utils.UtilsSize;

public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return UtilsSize.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
