// Stand-in for the cm.lib SDK, which is not published: hands out the SDK's services and keeps the application.
package cm.lib;

import android.app.Application;

import cm.lib.core.im.CMThreadPool;
import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMABTest;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMTimer;

import java.util.HashMap;
import java.util.Map;

public class CMLibFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;
    private final Map<Class<?>, Object> mSingletons = new HashMap<>();

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /** ICMTimer: a new timer each call; other interfaces: one instance each. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T createInstance(Class<T> cls) {
        if (cls == ICMTimer.class) return (T) new CMTimer();
        Object instance = mSingletons.get(cls);
        if (instance == null) {
            if (cls == ICMThreadPool.class) instance = new CMThreadPool();
            else if (cls == ICMABTest.class) instance = new ICMABTest() {};
            else throw new IllegalArgumentException("No implementation of " + cls.getName());
            mSingletons.put(cls, instance);
        }
        return (T) instance;
    }
}
