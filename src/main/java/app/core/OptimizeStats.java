/*
 * Logs result-page card events to UtilsLog under "result". Each click method passes a fixed card
 * name matching OptimizeManager.SCENE_KEYS.
 */
package app.core;

import cm.lib.utils.UtilsLog;

import java.util.List;

/** The result page's cards. */
public final class OptimizeStats {
    public static void logCardsShown(List cards, int type, String from) {
        // For example, three cards for type 0 opened from "main" log count 3, type 0 and from
        // "main".
        UtilsLog.log("result", "cards_show", EventLogger.json("count", cards.size(), "type", type, "from", from));
    }

    private static void logCardClick(String card) {
        UtilsLog.log("result", "card_click", EventLogger.json("card", card));
    }

    public static void logJunkCleanCardClick() { logCardClick("clean"); }

    public static void logBoostCardClick() { logCardClick("boost"); }

    public static void logCoolerCardClick() { logCardClick("cool"); }

    public static void logBatteryCardClick() { logCardClick("battery"); }

    public static void logDeepCleanCardClick() { logCardClick("deep_clean"); }

    public static void logDeepBoostCardClick() { logCardClick("deep_boost"); }

    public static void logWeChatCardClick() { logCardClick("weixin"); }

    public static void logVideoCleanCardClick() { logCardClick("video"); }
}
