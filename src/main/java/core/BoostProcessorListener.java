package core;

import com.quameza.app.bean.AppInfo;

/**
 * Progress of a BoostProcessor task: each package stopped, then the end.
 */
public interface BoostProcessorListener {
    void onStart();

    void onStop();

    void onItemFound(AppInfo appInfo, int progress);

    void onFinished(boolean boostModule);
}
