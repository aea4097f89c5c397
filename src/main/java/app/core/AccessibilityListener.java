package app.core;

/**
 * Listener of AccessibilityHelper: onComplete once the app's accessibility service is on, onEvent for
 * each event the service receives.
 */
public interface AccessibilityListener {
    default void onComplete() {
    }

    default void onEvent() {
    }
}
