// Stand-in for the cm.logic SDK, which is not published: hands out its managers, one instance each.
package cm.logic;

import cm.logic.core.config.ConfigMgr;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.core.splash.ISplashMgr;
import cm.logic.core.splash.SplashMgr;

import java.util.HashMap;
import java.util.Map;

public class CMLogicFactory {
    private static final CMLogicFactory sInstance = new CMLogicFactory();
    private final Map<Class<?>, Object> mSingletons = new HashMap<>();

    public static CMLogicFactory getInstance() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T createInstance(Class<T> cls) {
        Object instance = mSingletons.get(cls);
        if (instance == null) {
            if (cls == ISplashMgr.class) instance = new SplashMgr();
            else if (cls == IConfigMgr.class) instance = new ConfigMgr();
            else throw new IllegalArgumentException("No implementation of " + cls.getName());
            mSingletons.put(cls, instance);
        }
        return (T) instance;
    }
}
