package app.core;

import cm.lib.utils.UtilsLog;

/**
 * Calls the callback method of a result type: 0 junk clean, 1 boost, 2 cool-down, 3 battery saver,
 * 4 deep clean, 5 deep boost, 6 WeChat, 7 video, 9 antivirus, any other the "other clean" one.
 */
public class ResultHelper {

    public static void dispatch(int type, ResultCallback callback) {
        switch (type) {
            case 0: callback.onJunkClean(); break;
            case 1: callback.onBoost(); break;
            case 2: callback.onCoolDown(); break;
            case 3: callback.onBatterySave(); break;
            case 4: callback.onDeepClean(); break;
            case 5: callback.onDeepBoost(); break;
            case 6: callback.onWeChatClean(); break;
            case 7: callback.onVideoClean(); break;
            case 9: callback.onAntivirus(); break;
            default: callback.onOtherClean(); break;
        }
    }

    public interface ResultCallback {
        void onWeChatClean();

        void onOtherClean();

        void onVideoClean();

        void onAntivirus();

        void onBoost();

        void onDeepClean();

        void onJunkClean();

        void onBatterySave();

        void onCoolDown();

        void onDeepBoost();

        /**
         * A first boost, junk clean, battery or cool-down result (the notification bar's features): logged.
         */
        default void onOptimizeFinished() {
            UtilsLog.log("optimize", "finish", null);
        }
    }
}
