/*
 * Inflates the privacy dialog layout and looks up its cancel and keep-up text views once, in the
 * constructor. It keeps them as public fields beside the root for the caller to wire.
 */
package com.inter.phone.cleaner.master.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inter.phone.cleaner.master.app.R;

/**
 * View binding of layout/dialog_privacy_authorization_hint.xml, written by hand (no binding
 * compiler runs).
 */
public final class DialogPrivacyAuthorizationHintBinding {
    private final LinearLayout rootView;
    public final TextView cancel;
    public final TextView keepUp;

    private DialogPrivacyAuthorizationHintBinding(LinearLayout rootView) {
        this.rootView = rootView;
        cancel = rootView.findViewById(R.id.cancel);
        keepUp = rootView.findViewById(R.id.keep_up);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyAuthorizationHintBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes. The
        // root is cast to LinearLayout, so a layout with a different root view type would throw
        // ClassCastException.
        View root = inflater.inflate(R.layout.dialog_privacy_authorization_hint, null, false);
        return new DialogPrivacyAuthorizationHintBinding((LinearLayout) root);
    }
}
