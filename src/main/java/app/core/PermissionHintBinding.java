/*
 * Inflates the permission hint layout and keeps its root and its three text views, so callers
 * reach the describe, cancel and keep-up views as fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inter.phone.cleaner.master.app.R;

/**
 * View binding of layout/permission_hint.xml, written by hand (no binding compiler runs).
 */
public final class PermissionHintBinding {
    private final LinearLayout rootView;
    public final TextView describe;
    public final TextView cancel;
    public final TextView keepUp;

    /**
     * Each view is looked up once here; an id missing from the layout leaves that field null.
     */
    private PermissionHintBinding(LinearLayout rootView) {
        this.rootView = rootView;
        describe = rootView.findViewById(R.id.describe);
        cancel = rootView.findViewById(R.id.cancel);
        keepUp = rootView.findViewById(R.id.keep_up);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container;
     * the root must be a LinearLayout or the cast fails.
     */
    public static PermissionHintBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.permission_hint, null, false);
        return new PermissionHintBinding((LinearLayout) root);
    }
}
