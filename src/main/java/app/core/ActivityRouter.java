/*
 * Maps a page class to the class to start and builds pages' objects by reflection. resolve and
 * getTargetClass hand the class back unchanged. createFragment goes through create, and
 * createAdapter builds a CardAdapter directly.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quameza.app.main.result.CardAdapter;

import java.util.List;

/** Which class to start for a page, and the fragments, objects and card adapter pages create. */
public final class ActivityRouter {

    public static Class<?> resolve(Context context, Class<?> cls) {
        return cls;
    }

    public static Class<?> getTargetClass(Context context, Class<?> cls) {
        return resolve(context, cls);
    }

    /**
     * Calls the no-argument constructor; a class without one, or whose constructor is not
     * accessible or throws, ends in an IllegalStateException naming the class.
     */
    public static Object create(Context context, Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }

    public static Fragment createFragment(Context context, Class<? extends Fragment> cls) {
        // The cast holds because cls is bounded to Fragment subclasses.
        return (Fragment) create(context, cls);
    }

    public static Object createAdapter(Context context, List cards) {
        return new CardAdapter(context, cards);
    }
}
