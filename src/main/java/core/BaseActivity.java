package core;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quameza.app.view.ScanAnimView;

/**
 * Base of the scan screens: the button shows the scan status, the title area shows the running
 * total, and when the scan ends the scan view gives way to the result list.
 */
public abstract class BaseActivity extends app.core.BaseActivity {

    public abstract int getLayoutRes();

    public abstract Button getButton();

    public abstract ScanAnimView getScanView();

    public abstract int getTitleRes();

    public abstract long getTotalSize();

    public abstract void onLoadData();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void initViews() {
        onInitView();
        onLoadData();
    }

    public void onInitView() {
        setTitle(getTitleRes());
    }

    /** Refreshes the title area with the current total. */
    public void updateTitle() {
        updateTotal(getTotalSize());
    }

    public void updateTotal(long size) {
    }

    public void setStatusText(String text) {
        getButton().setText(text);
    }

    public void stopScan() {
        if (getScanView() != null) {
            getScanView().stop();
        }
    }

    /** Hides the scan view; with animate the change is faded in root. */
    public void transitionToResult(ViewGroup root, View scanView, boolean animate) {
        if (animate) {
            TransitionManager.beginDelayedTransition(root);
        }
        scanView.setVisibility(View.GONE);
    }

    /** Places the bell on the top end corner of the anchor (both in the same parent). */
    public void attachDoorBell(View bell, View anchor) {
        anchor.post(() -> {
            bell.setX(anchor.getX() + anchor.getWidth() - bell.getWidth() / 2f);
            bell.setY(anchor.getY() - bell.getHeight() / 2f);
        });
    }
}
