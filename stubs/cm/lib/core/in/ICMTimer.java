// Stand-in for the cm.lib SDK, which is not published: a timer run on the main thread.
package cm.lib.core.in;

public interface ICMTimer {
    /** Calls the listener after delay ms, then every interval ms while interval > 0. */
    void start(long delay, long interval, ICMTimerListener listener);

    void stop();
}
