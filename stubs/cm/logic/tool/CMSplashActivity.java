// Stand-in for the cm.logic SDK, which is not published: its splash screen. Until the policy is
// answered it asks for consent (policy dialog, then permission dialog), requests the subclass's
// permissions, then "shows the splash ad": an ad stand-in, no ad ever shows; goToMain() follows
// after getDelayTime(). Nothing more happens once the subclass has finished the activity.
package cm.logic.tool;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cm.lib.core.im.CMTimer;
import cm.lib.utils.UtilsPermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class CMSplashActivity extends AppCompatActivity {
    public static final int REQUEST_PERMISSIONS = 1001;
    private final CMTimer mTimer = new CMTimer();

    public abstract long getDelayTime();

    /** Where a splash ad would go. */
    public abstract ViewGroup getContainer();

    public abstract boolean isShowPolicyAlert();

    public abstract String getSplashAdKey();

    public abstract void goToMain();

    public abstract String[] getPermissions();

    public abstract SpannableString getPermissionDialogContent();

    public abstract SpannableString getPolicyDialogContent();

    public abstract void onUserAgreePolicy();

    public abstract void onUserRefusePolicy();

    /** Ad stand-in: nothing is requested. */
    public void requestAd() {
    }

    public abstract void onSplashPermissionGet();

    public abstract void onPermissionDenied(List<String> permissions);

    public abstract void onPermissionRation(List<String> permissions);

    /** Ad stand-in: no ad; goToMain after getDelayTime(). */
    public void showSplashAd() {
        mTimer.start(getDelayTime(), 0, count -> {
            if (!isFinishing()) goToMain();
        });
    }

    public String getFrom() {
        return getIntent() == null ? null : getIntent().getStringExtra("intent_extra_type");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isFinishing()) return;
        if (isShowPolicyAlert()) showPolicyDialog();
        else requestSplashPermissions();
    }

    private void showPolicyDialog() {
        showConsentDialog("用户协议与隐私政策", getPolicyDialogContent(), "同意", "不同意", () -> {
            onUserAgreePolicy();
            if (!isFinishing()) showConsentDialog("权限说明", getPermissionDialogContent(), "确定", null, this::requestSplashPermissions, null);
        }, this::onUserRefusePolicy);
    }

    private void showConsentDialog(String title, SpannableString content, String ok, String cancel, Runnable onOk, Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setCancelable(false).setPositiveButton(ok, (d, w) -> onOk.run());
        if (cancel != null) builder.setNegativeButton(cancel, (d, w) -> onCancel.run());
        TextView message = builder.show().findViewById(android.R.id.message);
        // lets the policy links in the content be tapped
        if (message != null) message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void requestSplashPermissions() {
        if (isFinishing()) return;
        List<String> lacked = UtilsPermissions.getLackedPermissions(this, getPermissions());
        if (lacked.isEmpty()) onSplashPermissionGet();
        else ActivityCompat.requestPermissions(this, lacked.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || isFinishing()) return;
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        if (denied.isEmpty()) onSplashPermissionGet();
        else if (rationale) onPermissionRation(denied);
        else onPermissionDenied(denied);
    }

    @Override
    protected void onDestroy() {
        mTimer.stop();
        super.onDestroy();
    }
}
