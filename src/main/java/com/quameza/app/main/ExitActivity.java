/*
 * Exit screen built on CMExitActivity that logs an exit/create event when created and swallows the
 * back key while passing every other key to the superclass.
 */
package com.quameza.app.main;

import android.os.Bundle;
import android.view.KeyEvent;

import cm.lib.utils.UtilsLog;
import cm.logic.tool.CMExitActivity;

public class ExitActivity extends CMExitActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsLog.log("exit", "create", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
