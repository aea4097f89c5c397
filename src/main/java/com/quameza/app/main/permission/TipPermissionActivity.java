/*
 * Shows a consent dialog the user cannot dismiss, although the class extends CMDialog and is not
 * an activity. onCreate fills in a title and content built from the app name. It appends a line
 * with clickable user agreement and privacy policy links, built as SpannableStrings with a color
 * span and a ClickableSpan. The agree and disagree buttons notify an optional PolicyListener and
 * then dismiss. A check row only toggles checked, swaps its icon and logs the new state.
 */
package com.quameza.app.main.permission;

import app.core.PolicyNavigator;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cm.lib.utils.UtilsLog;
import cm.lib.view.CMDialog;

import com.inter.phone.cleaner.master.app.R;

public class TipPermissionActivity extends CMDialog {

    public TextView contentView;

    public TextView titleView;

    public TextView serviceView;

    public TextView agreeView;

    public TextView disagreeView;

    public ImageView checkIcon;

    public RelativeLayout checkLayout;

    /**
     * Starts false and is flipped only by the check row; it is not passed to the listener.
     */
    public boolean checked = false;

    protected TipPermissionActivity() {
        super(null);
    }

    public int getLayoutId() {
        return R.layout.activity_tip_permission;
    }

    /**
     * Optional; both buttons check for null before calling it.
     */
    public PolicyListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        serviceView = findViewById(R.id.tv_service);
        agreeView = findViewById(R.id.tv_argee);
        disagreeView = findViewById(R.id.tv_no_argee);
        TextView tvCheck = findViewById(R.id.tv_check);
        checkIcon = findViewById(R.id.iv_check);
        checkLayout = findViewById(R.id.rl_check);
        // The app name is put into both the title and content strings.
        String title = getContext().getString(R.string.tip_title, getContext().getString(R.string.app_name));
        String content = getContext().getString(R.string.tip_content1, getContext().getString(R.string.app_name));
        titleView.setText(title);
        contentView.setText(content);
        SpannableString privacySpan = new SpannableString("《隐私政策》");
        // Spans cover 0 to length, so the whole six-character link text is colored and clickable.
        privacySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#090000")), 0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openPrivacyPolicy(widget.getContext());
            }
        }, 0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString userSpan = new SpannableString("《用户协议》");
        userSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#090000")), 0, userSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PolicyNavigator.openUserAgreement(widget.getContext());
            }
        }, 0, userSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after whatever text the layout already gives tv_service: user agreement, the
        // joining word, privacy policy, then the full stop.
        serviceView.append(userSpan);
        serviceView.append("和");
        serviceView.append(privacySpan);
        serviceView.append("。");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the links would not respond.
        serviceView.setMovementMethod(LinkMovementMethod.getInstance());
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener hears the choice before the dialog dismisses itself.
                    listener.onAgree();
                }
                TipPermissionActivity.this.dismiss();
            }
        });
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
                TipPermissionActivity.this.dismiss();
            }
        });
        checkLayout.setOnClickListener(v -> {
            checked = !checked;
            // The icon follows the new state: the filled icon when checked, the empty one when
            // not.
            checkIcon.setImageResource(checked ? R.drawable.icon_weixuanzhong : R.drawable.icon_weixuanzhong_empty);
            // Logs "open" or "close" for the state just set.
            UtilsLog.log("policy_switch", checked ? "open" : "close", null);
        });
    }

    /**
     * Implemented by the caller to receive the user's agree or disagree choice.
     */
    public interface PolicyListener {

        void onAgree();

        void onDisagree();

    }
}
