// Stand-in for the cm.lib SDK, which is not published: callback of ICMTimer.
package cm.lib.core.in;

public interface ICMTimerListener {
    /** count: how many times the timer has fired since start, from 1. */
    void onComplete(long count);
}
