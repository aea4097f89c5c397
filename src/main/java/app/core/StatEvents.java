/*
 * Each public method logs one click on a tools-page item by passing a fixed item name to click,
 * which logs it under the "more" category.
 */
package app.core;

import cm.lib.utils.UtilsLog;

/** Clicks on the tools page. */
public final class StatEvents {
    /**
     * All events share the category "more", with the item as action and no extra data. Names
     * differ from method names at times, e.g. clickCooler logs "cool".
     */
    private static void click(String item) {
        UtilsLog.log("more", item, null);
    }

    public static void clickSpaceClean() { click("space_clean"); }

    public static void clickPrivatePhoto() { click("private_photo"); }

    public static void clickAlike() { click("alike"); }

    public static void clickDownloadClean() { click("download_clean"); }

    public static void clickNotificationAppLock() { click("app_lock"); }

    public static void clickAppManager() { click("app_manager"); }

    public static void clickNotificationCleaner() { click("notification_clean"); }

    public static void clickBattery() { click("battery"); }

    public static void clickBoost() { click("boost"); }

    public static void clickClean() { click("clean"); }

    public static void clickCooler() { click("cool"); }

    public static void clickDeepBoost() { click("deep_boost"); }

    public static void clickDeepClean() { click("deep_clean"); }
}
