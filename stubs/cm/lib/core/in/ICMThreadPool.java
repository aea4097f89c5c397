// Stand-in for the cm.lib SDK, which is not published: runs work on a worker thread.
package cm.lib.core.in;

public interface ICMThreadPool {
    void run(ICMThreadPoolListener listener);
}
