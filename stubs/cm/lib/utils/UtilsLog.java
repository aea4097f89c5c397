// Stand-in for the cm.lib SDK, which is not published: event log to Logcat, and to a local file
// once UtilsLogic.setIsLocalLogOn is on (no upload).
package cm.lib.utils;

import android.util.Log;

import cm.lib.CMLibFactory;
import cm.logic.utils.UtilsLogic;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class UtilsLog {
    public static final String TAG = "CMLog";
    /** In the app's files dir. */
    public static final String LOCAL_LOG_FILE = "cm_log.txt";

    public static void log(String category, String action, JSONObject json) {
        String line = category + " " + action + (json == null ? "" : " " + json);
        Log.i(TAG, line);
        if (!UtilsLogic.isLocalLogOn()) return;
        File file = new File(CMLibFactory.getApplication().getFilesDir(), LOCAL_LOG_FILE);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            Log.w(TAG, "local log", e);
        }
    }
}
