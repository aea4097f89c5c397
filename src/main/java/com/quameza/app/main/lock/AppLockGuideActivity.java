/*
 * Intro screen for the app lock that sends the user to SecretGuardActivity to set the secret
 * question. On every resume it checks LockService for a stored answer. Once an answer exists, it
 * forwards to AppLockActivity and closes itself, so the guide is skipped from then on.
 */
package com.quameza.app.main.lock;

import app.core.BaseActivity;
import app.core.LockService;
import app.core.ServiceManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quameza.app.view.MyToolbar;
import com.inter.phone.cleaner.master.app.R;

/** Explains the app lock and has the secret question set first; then goes on to the lock list. */
public class AppLockGuideActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppLockGuideActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_lock_guide;
    }

    @Override
    public void initViews() {
        this.<MyToolbar>findViewById(R.id.my_toolbar).setTitle(getString(R.string.app_lock_title));
        // Opens the secret-question setup in mode 102; this screen is left open, and its onResume
        // decides what happens on return.
        findViewById(R.id.bt_set_secret).setOnClickListener(v -> SecretGuardActivity.startWithMode(this, 102));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; if an answer is already stored, the guide is
        // never seen.
        if (!TextUtils.isEmpty(ServiceManager.getInstance().createInstance(LockService.class).getSecretAnswer())) {
            AppLockActivity.start(this, 4);
            // Finishing means Back from the lock list does not return to the guide.
            finish();
        }
    }
}
