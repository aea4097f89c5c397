package app.core;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsSp;

import core.SettingsListener;

/**
 * The home page's status-bar and drag-label settings; a settings page answering RESULT_OK
 * (onResultOk) makes the listeners apply them again.
 */
public class ActivityResultHandler extends CMObserver<SettingsListener> {
    public void onResultOk() {
        notifyListener(SettingsListener::onSettingsReset);
    }

    public boolean isStatusBarLight() {
        return UtilsSp.getBoolean("status_bar_light", false);
    }

    public boolean isDragLabelVisible() {
        return UtilsSp.getBoolean("drag_label_visible", false);
    }
}
