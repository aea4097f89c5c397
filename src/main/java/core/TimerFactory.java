/*
 * Asks the library's factory for an ICMTimer and returns it to the caller.
 */
package core;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;

public final class TimerFactory {
    public static ICMTimer create() {
        return CMLibFactory.getInstance().createInstance(ICMTimer.class);
    }
}
