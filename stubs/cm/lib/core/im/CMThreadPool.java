// Stand-in for the cm.lib SDK, which is not published: ICMThreadPool on an Executor, completion on the main thread.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CMThreadPool implements ICMThreadPool {
    private final Executor mExecutor = Executors.newCachedThreadPool();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void run(ICMThreadPoolListener listener) {
        mExecutor.execute(() -> {
            listener.onRun();
            mHandler.post(listener::onComplete);
        });
    }
}
