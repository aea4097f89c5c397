// Stand-in for the cm.lib SDK, which is not published: the SDK's dialog, a Dialog on an AppCompatActivity.
package cm.lib.view;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public class CMDialog extends Dialog {
    protected final AppCompatActivity mActivity;

    public CMDialog(AppCompatActivity activity) {
        this(activity, 0);
    }

    /** themeResId 0: the activity's dialog theme. */
    public CMDialog(AppCompatActivity activity, int themeResId) {
        super(activity, themeResId);
        mActivity = activity;
    }
}
