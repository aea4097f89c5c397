// Stand-in for the cm.lib SDK, which is not published: ICMTimer on the main thread through a Handler.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;

public class CMTimer implements ICMTimer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTick;

    @Override
    public void start(long delay, long interval, ICMTimerListener listener) {
        stop();
        mTick = new Runnable() {
            private long mCount;

            @Override
            public void run() {
                if (interval > 0) mHandler.postDelayed(this, interval);
                listener.onComplete(++mCount);
            }
        };
        mHandler.postDelayed(mTick, delay);
    }

    @Override
    public void stop() {
        if (mTick != null) mHandler.removeCallbacks(mTick);
        mTick = null;
    }
}
