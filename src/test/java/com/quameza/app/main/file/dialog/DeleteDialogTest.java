/*
 * Checks the delete confirmation dialog shown over a bare BaseActivity. It covers the dialog's
 * title, buttons and tip text, and that each button dismisses it and reports a DialogInterface
 * button code to the listener. It also checks that a canConfirm veto keeps the dialog open
 * silently, and that no dialog is made for a finishing activity.
 */
package com.quameza.app.main.file.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.BaseActivity;

import com.inter.phone.cleaner.master.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteDialogTest {
    /** A page of the app: any BaseActivity is a DialogHost. */
    public static class HostActivity extends BaseActivity {
    }

    private HostActivity activity;
    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // The theme is set before setup so the activity's views are built with AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    @Test
    public void showsItsLayoutAndButtonsReachTheListener() {
        DeleteDialog dialog = DeleteDialog.create(activity);
        // The listener records each button code it receives.
        dialog.setListener(actions::add);
        dialog.show();

        assertEquals("删除文件?", dialog.tvDialogTitle.getText().toString());
        assertEquals("取消", dialog.btnDialogActionCancel.getText().toString());
        assertEquals("删除", dialog.btnDialogActionConfirm.getText().toString());
        FrameLayout content = dialog.findViewById(R.id.fly_dialog_content);
        assertEquals(activity.getString(R.string.delete_tip_text), ((TextView) content.getChildAt(0)).getText().toString());

        dialog.btnDialogActionCancel.performClick();
        assertFalse(dialog.isShowing());
        // A dismissed dialog can be shown again.
        dialog.show();
        dialog.btnDialogActionConfirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), actions);
    }

    @Test
    public void vetoedConfirmKeepsTheDialogOpenAndTellsNoOne() {
        // Returning false from canConfirm vetoes the confirm button.
        DeleteDialog dialog = new DeleteDialog(activity) {
            @Override
            public boolean canConfirm() {
                return false;
            }
        };
        dialog.setListener(actions::add);
        dialog.show();
        dialog.btnDialogActionConfirm.performClick();
        assertTrue(dialog.isShowing());
        assertTrue(actions.isEmpty());
    }

    @Test
    public void noDialogForAFinishingActivity() {
        activity.finish();
        // create returns null instead of a dialog once the activity is finishing.
        assertEquals(null, DeleteDialog.create(activity));
    }
}
