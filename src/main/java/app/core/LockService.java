package app.core;

import android.text.TextUtils;

import cm.lib.utils.UtilsSp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The app lock's store: the secret answer SecretGuardActivity saves, the locked apps, and the one
 * app unlocked by the right answer until it leaves the front.
 */
public class LockService {
    public String unlockedApp;

    public String getSecretAnswer() {
        return UtilsSp.getString("answer", "");
    }

    public Set<String> getLockedApps() {
        String apps = UtilsSp.getString("locked_apps", "");
        return apps.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(apps.split(",")));
    }

    public void setAppLocked(String packageName, boolean locked) {
        Set<String> apps = getLockedApps();
        if (locked) {
            apps.add(packageName);
        } else {
            apps.remove(packageName);
        }
        UtilsSp.putString("locked_apps", TextUtils.join(",", apps));
        ServiceManager.get().createInstance(AppLockService.class).start();
    }

    public void unlockApp(String packageName) {
        unlockedApp = packageName;
    }
}
