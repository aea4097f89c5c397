/*
 * Holds the runtime permission list checked by PermissionUtils and builds the dialog texts as
 * SpannableStrings. The policy text gets two clickable spans, one per bracketed title, each
 * opening its page through PolicyNavigator.
 */
package core;

import android.Manifest;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.PolicyNavigator;

/** The permissions the app needs and the texts of the splash policy and permission dialogs. */
public class PermissionText {
    /**
     * The storage permissions checked and requested by PermissionUtils, in this order.
     */
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static SpannableString permissionDialogContent() {
        return new SpannableString("为了正常使用清理功能，我们需要以下权限：\n存储权限：扫描并清理手机中的垃圾文件。\n拒绝后，部分功能将无法使用。");
    }

    public static SpannableString policyDialogContent() {
        String text = "欢迎使用！在使用前，请您仔细阅读《用户协议》和《隐私政策》。我们会按照政策收集和使用信息，点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString content = new SpannableString(text);
        // The first title opens the terms, the second the privacy policy.
        link(content, text, "《用户协议》", false);
        link(content, text, "《隐私政策》", true);
        return content;
    }

    private static void link(SpannableString content, String text, String word, boolean privacy) {
        // The first occurrence of the word marks the span; the span covers exactly its characters.
        int start = text.indexOf(word);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                // The captured flag picks the page at tap time, using the tapped view's context.
                if (privacy) PolicyNavigator.openPrivacy(context);
                else PolicyNavigator.openTerms(context);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
