/*
 * Inflates the shared toolbar layout into this view and keeps its title, right text and close
 * views. The close view finishes the hosting activity by default; setOnClickCloseListener replaces
 * that action entirely.
 */
package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inter.phone.cleaner.master.app.R;

/** Title bar of the pages: close button (finishes the page unless set), title, right text once it has a listener. */
public class MyToolbar extends RelativeLayout {
    public TextView tvTitle;
    public TextView tvRight;
    public View ivClose;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a toolbar with no background from its XML gets the main colour, so a layout can
        // still set its own.
        if (getBackground() == null) setBackgroundResource(R.color.colorMain);
        LayoutInflater.from(context).inflate(R.layout.layout_my_toolbar, this, true);
        tvTitle = findViewById(R.id.toolbar_title);
        tvRight = findViewById(R.id.toolbar_right);
        ivClose = findViewById(R.id.toolbar_close);
        // The finish happens only when the view's context is itself an Activity; a view inflated
        // with a wrapped context gets no default close action.
        ivClose.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setOnClickCloseListener(OnClickListener listener) {
        ivClose.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /** Shows the right text ("全选" unless set) for the listener. */
    public void setOnRightClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }
}
