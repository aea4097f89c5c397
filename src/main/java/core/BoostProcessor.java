package core;

import cm.lib.core.im.CMObserver;

import com.quameza.app.bean.AppInfo;

/**
 * Runs a kill task over the packages its filter lets through, telling the listeners each package
 * stopped (with the progress in percent) and the end.
 */
public class BoostProcessor extends CMObserver<BoostProcessorListener> {

    public void startTask(TaskFactory.Filter filter, TaskFactory.KillTask task) {
        notifyListener(BoostProcessorListener::onStart);
        int total = task.packages.size();
        for (int i = 0; i < total; i++) {
            String packageName = task.packages.get(i);
            if (!filter.accept(packageName)) {
                continue;
            }
            task.kill(packageName);
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(packageName);
            int progress = (i + 1) * 100 / total;
            notifyListener(listener -> listener.onItemFound(appInfo, progress));
        }
        notifyListener(listener -> listener.onFinished(true));
    }

    /**
     * Tasks run to their end inside startTask, so nothing is held afterwards; this tells the
     * listeners the processor stopped.
     */
    public void release() {
        notifyListener(BoostProcessorListener::onStop);
    }
}
