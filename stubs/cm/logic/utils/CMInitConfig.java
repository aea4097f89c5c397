// Stand-in for the cm.logic SDK, which is not published: the values the app starts the SDK with.
package cm.logic.utils;

public class CMInitConfig {
    public final boolean debug;
    public final String configHost;
    public final String appSecret;
    public final String channel;
    public final String campaign;
    public final String product;
    public final boolean oversea;

    public CMInitConfig(boolean debug, String configHost, String appSecret, String channel,
                        String campaign, String product, boolean oversea) {
        this.debug = debug;
        this.configHost = configHost;
        this.appSecret = appSecret;
        this.channel = channel;
        this.campaign = campaign;
        this.product = product;
        this.oversea = oversea;
    }
}
