/*
 * Binds the views of DeepBoostActivity's layout into its public fields and releases them on
 * unbind. The constructor looks up each view by id in the given source view and casts it to the
 * field's type. ButterKnife's required lookups throw an exception naming the field if an id is
 * missing or has the wrong type. unbind clears the stored target before the fields, so it works
 * once and throws IllegalStateException on any later call.
 */
package com.quameza.app.main.boost;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.app.main.view.AlignTopTextView;
import com.quameza.app.view.DoorBellAnimal;
import com.quameza.app.view.ScanAnimView;
import com.inter.phone.cleaner.master.app.R;

public class DeepBoostActivity_ViewBinding implements Unbinder {
    public DeepBoostActivity target;

    public DeepBoostActivity_ViewBinding(DeepBoostActivity target, View source) {
        this.target = target;

        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        // Bound as AlignTopTextView so that onInitView can call setAlignTextTop on it.
        target.tvSymbolPercent = Utils.findRequiredViewAsType(source, R.id.tv_symbol_percent, "field 'tvSymbolPercent'", AlignTopTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scanView'", ScanAnimView.class);
        target.flItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_item_container, "field 'flItemContainer'", FrameLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.doorBellAnimal = Utils.findRequiredViewAsType(source, R.id.door, "field 'doorBellAnimal'", DoorBellAnimal.class);
    }

    @Override
    public void unbind() {
        DeepBoostActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point these fields are null, which the activity's own null checks in
        // updateTotal and onDestroy allow for.
        target.tvValue = null;
        target.tvSymbolPercent = null;
        target.recyclerView = null;
        target.button = null;
        target.scanView = null;
        target.flItemContainer = null;
        target.clRoot = null;
        target.doorBellAnimal = null;
    }
}
