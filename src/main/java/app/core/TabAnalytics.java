/*
 * logTab logs the tab name under "tab"; each click method logs "click" under "main" with its fixed
 * item name.
 */
package app.core;

import cm.lib.utils.UtilsLog;

public final class TabAnalytics {
    public static void logTab(String tab) {
        UtilsLog.log("tab", tab, null);
    }

    /**
     * Item names can differ from method names: logWeChatClick sends "weixin" and logSecurityClick
     * sends "antivirus".
     */
    private static void logClick(String item) {
        UtilsLog.log("main", "click", EventLogger.json("item", item));
    }

    public static void logJunkCleanClick() {
        logClick("clean");
    }

    public static void logBoostClick() {
        logClick("boost");
    }

    public static void logDeepCleanClick() {
        logClick("deep_clean");
    }

    public static void logBatteryClick() {
        logClick("battery");
    }

    public static void logCoolClick() {
        logClick("cool");
    }

    public static void logWeChatClick() {
        logClick("weixin");
    }

    public static void logSecurityClick() {
        logClick("antivirus");
    }
}
