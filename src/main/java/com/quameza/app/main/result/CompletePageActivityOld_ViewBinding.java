/*
 * Fills the three @BindView fields of CompletePageActivityOld by looking each id up in the given
 * root view, and clears them again on unbind.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

public class CompletePageActivityOld_ViewBinding implements Unbinder {
    public CompletePageActivityOld target;

    /**
     * Each lookup is required: a missing id or a wrong view type fails with the quoted field
     * description instead of leaving the field null.
     */
    public CompletePageActivityOld_ViewBinding(CompletePageActivityOld target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.mRlCompletePage = Utils.findRequiredViewAsType(source, R.id.rl_complete_page, "field 'mRlCompletePage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompletePageActivityOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.mRlCompletePage = null;
    }
}
