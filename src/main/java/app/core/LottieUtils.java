package app.core;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieUtils {
    public static void stop(LottieAnimationView view) {
        if (view != null) {
            view.cancelAnimation();
        }
    }

    /** Stops the animation and drops its listeners, for a screen going away. */
    public static void release(LottieAnimationView view) {
        stop(view);
        if (view != null) {
            view.removeAllAnimatorListeners();
            view.removeAllUpdateListeners();
        }
    }
}
