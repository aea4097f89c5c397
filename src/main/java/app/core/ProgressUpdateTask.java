package app.core;

import com.quameza.app.main.permission.GuideProgressDialog;

/** Posted for each progress frame of GuideProgressDialog: at 100 it closes the dialog and tells its finish listener. */
public class ProgressUpdateTask implements Runnable {
    private final GuideProgressDialog dialog;
    private final int value;

    public ProgressUpdateTask(GuideProgressDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public void run() {
        if (value >= 100) {
            dialog.dismiss();
            if (dialog.finishListener != null) {
                dialog.finishListener.onFinish();
            }
        }
    }
}
