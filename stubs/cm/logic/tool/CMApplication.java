// Stand-in for the cm.logic SDK, which is not published: its Application. onCreate keeps the
// application for the SDK, reads the app's init config, loads the config and asks for ads.
package cm.logic.tool;

import android.app.Application;

import cm.lib.CMLibFactory;
import cm.lib.utils.UtilsLog;
import cm.logic.CMLogicFactory;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.utils.CMInitConfig;

public abstract class CMApplication extends Application {
    public abstract CMInitConfig getInitConfig();

    /** Called once the config manager is ready; isRemote: fresh from the config server (never, here). */
    public abstract void loadConfig(boolean isRemote);

    /** Ad stand-in: no ads are loaded. */
    public void requestAd() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CMLibFactory.setApplication(this);
        IConfigMgr configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr.class);
        if (getInitConfig().debug) UtilsLog.log("config", configMgr.getConfig() == null ? "none" : "local", null);
        loadConfig(false);
        requestAd();
    }
}
