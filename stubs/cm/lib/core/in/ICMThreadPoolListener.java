// Stand-in for the cm.lib SDK, which is not published: work for ICMThreadPool.
package cm.lib.core.in;

public abstract class ICMThreadPoolListener {
    /** Runs on a worker thread. */
    public abstract void onRun();

    /** Runs on the main thread after onRun. */
    public void onComplete() {
    }
}
