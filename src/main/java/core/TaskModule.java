package core;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMThreadPool;

/** Background task setup: the shared worker pool the modules run their jobs on. */
public class TaskModule {
    public void init() {
        CMLibFactory.getInstance().createInstance(ICMThreadPool.class);
    }
}
