/*
 * Progress dialog that counts file-saved events and fills a progress bar toward a known total,
 * closing itself once the total is reached. onContentCreated hides both buttons and subscribes
 * ProgressObserver to an ObservableService. Each onFileSaved event raises the count and restarts a
 * CMTimer, and the timer's completion updates the bar. onStop unsubscribes the observer and stops
 * the timer, so no event or timer callback reaches the dialog after it stops.
 */
package com.quameza.app.main.file.dialog;

import app.core.DialogHost;
import app.core.ListenerAdapter;
import app.core.ObservableService;
import app.core.ServiceManager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cm.lib.core.im.CMTimer;
import cm.lib.core.in.ICMTimerListener;

import com.quameza.app.main.base.BaseDialog;
import com.inter.phone.cleaner.master.app.R;

public class SaveDialog extends BaseDialog {

    @BindView(R.id.notification_drink_progress)
    public ProgressBar notificationDrinkProgress;
    /**
     * Expected number of saves. It is the divisor of the percentage, so it must be positive.
     */
    public int total;
    public CMTimer timer;
    /**
     * Saves counted so far. Only the observer changes it.
     */
    public int progress = 0;
    public ListenerAdapter progressObserver = new SaveDialog.ProgressObserver();
    @BindView(R.id.rgp_gender_choose)
    public LinearLayout rgpGenderChoose;
    public DialogHost host;
    public ObservableService observableService;
    public SaveDialog(DialogHost owner,int total) {
        super(owner);
        this.host = owner;
        this.total = total;
    }

    public static SaveDialog create(Activity activity,int total) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (activity instanceof DialogHost) {
            return new SaveDialog((DialogHost) activity,total);
        } else {
            return null;
        }
    }


    @Override
    public void onContentCreated(View content) {
        hideCancelButton();
        hideConfirmButton();
        observableService = ServiceManager.getInstance().createInstance(ObservableService.class);
        // onStop passes this same observer instance to removeListener, so the field must not be
        // replaced in between.
        observableService.addListener(host, progressObserver);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_save;
    }

    @Override
    public void onStop() {
        if(observableService!=null)observableService.removeListener(progressObserver);
        if(timer!=null) timer.stop();
        super.onStop();
    }

    @Override
    public String getTitle() {
        return "保存到手机";
    }
    // Counts each saved item and shows the share of the total; closes the dialog at 100%.
    private class ProgressObserver extends ListenerAdapter{
        @Override
        public void onFileSaved() {
            super.onFileSaved();
            // Each save stops the pending timer and starts a new one, and progress is read when that
            // timer completes, not at save time.
            progress++;
            if(timer!=null) timer.stop();
            timer=new CMTimer();
            timer.start(2000,0, new ICMTimerListener() {
                @Override
                public void onComplete(long intervalLeft) {
                    // Integer percent, truncated. For example, 1 of 3 saves gives 100/3 = 33, and
                    // 3 of 3 gives 300/3 = 100, which dismisses the dialog.
                    int pt= progress*100/total;
                    int p = Math.round(pt);
                    notificationDrinkProgress.setProgress(p);
                    if (p == 100) dismiss();
                }
            });
        }
    }
}
