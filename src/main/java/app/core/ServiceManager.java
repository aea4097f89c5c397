package app.core;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the app's services: one instance per class, made with its no-argument constructor on
 * first request; an interface is answered by its implementation.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private static Application application;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /** Services belong to the application they were made for: a new one starts them afresh. */
    public static void setApplication(Application app) {
        if (app != application) INSTANCE.instances.clear();
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T createInstance(Class<T> cls) {
        Class<?> impl = cls == NotificationContract.class ? NotificationPresenter.class : cls;
        Object instance = instances.get(impl);
        if (instance == null) {
            instance = ActivityRouter.create(application, impl);
            instances.put(impl, instance);
        }
        return (T) instance;
    }
}
