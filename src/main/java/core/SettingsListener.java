/*
 * Empty default callbacks, so a subclass overrides only the settings changes it needs.
 */
package core;

/** Listener of ActivityResultHandler's settings. */
public class SettingsListener {
    public void onStatusChanged(boolean isLight) {
    }

    public void onDragChanged(boolean show) {
    }

    public void onSettingsReset() {
    }
}
