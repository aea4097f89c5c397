package app.core;

import android.app.Activity;
import android.content.Context;

public final class ContextChecker {
    /** True for an activity that is finishing or destroyed; other contexts are never destroyed. */
    public static boolean isDestroyed(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
