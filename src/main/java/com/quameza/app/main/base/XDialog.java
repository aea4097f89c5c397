/*
 * Plain Dialog that applies the DialogTheme style when constructed. initialize() and onCreate add
 * nothing beyond Dialog's own behaviour.
 */
package com.quameza.app.main.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.inter.phone.cleaner.master.app.R;

/**
 * @description custom dialog
 **/

public class XDialog extends Dialog{

    public XDialog(Context context) {
        super(context, R.style.DialogTheme);
        initialize();
    }

    public final void initialize(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
