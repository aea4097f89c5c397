// Stand-in for the cm.lib SDK, which is not published: a listener list; listeners added with a LifecycleOwner go when it is destroyed.
package cm.lib.core.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CMObserver<L> {
    private final List<L> mListeners = new CopyOnWriteArrayList<>();

    public interface ICMNotifyListener<L> {
        void onNotify(L listener);
    }

    public void addListener(L listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void addListener(LifecycleOwner owner, L listener) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        addListener(listener);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeListener(listener);
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    public void removeListener(L listener) {
        mListeners.remove(listener);
    }

    public void notifyListener(ICMNotifyListener<L> notify) {
        for (L listener : mListeners) notify.onNotify(listener);
    }
}
