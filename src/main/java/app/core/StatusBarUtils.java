package app.core;

import android.app.Activity;
import android.widget.ImageView;

/** Background images drawn under the status bar (splash, drawer top, page tops). */
public final class StatusBarUtils {
    public static void loadBackground(Activity activity, ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void setImage(Activity activity, ImageView view, int drawableRes) {
        loadBackground(activity, view, drawableRes);
    }

    public static void setTopBackground(Activity activity, ImageView view, int drawableRes) {
        loadBackground(activity, view, drawableRes);
    }
}
