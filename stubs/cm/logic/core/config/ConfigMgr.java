// Stand-in for the cm.logic SDK, which is not published: its config server is not here, so the
// config JSON is read from CONFIG_FILE in the app's files dir (put it there with adb or a test).
package cm.logic.core.config;

import java.io.File;
import java.util.Scanner;

import org.json.JSONObject;

import cm.lib.CMLibFactory;
import cm.logic.core.config.in.IConfigMgr;

public class ConfigMgr implements IConfigMgr {
    public static final String CONFIG_FILE = "cm_config.json";

    @Override
    public JSONObject getConfig() {
        File file = new File(CMLibFactory.getApplication().getFilesDir(), CONFIG_FILE);
        if (!file.isFile()) return null;
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (Exception e) {
            // unreadable or not JSON: no config
            return null;
        }
    }
}
