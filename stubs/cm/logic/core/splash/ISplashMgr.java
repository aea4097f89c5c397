// Stand-in for the cm.logic SDK, which is not published: shows the splash again when the app comes back
// from the background.
package cm.logic.core.splash;

import android.content.Intent;

import java.util.List;

public interface ISplashMgr {
    /** timeoutMs: how long the app must have been in the background. */
    void init(long timeoutMs);

    /** Activities over which the splash is never shown. */
    void setCustomActivityList(List<Class> list);

    void setEnable(boolean enable);

    /** True for the intent this manager started the launcher activity with. */
    boolean dealIntent(Intent intent);
}
