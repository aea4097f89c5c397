// Stand-in for the cm.logic SDK, which is not published: the app's remote config.
package cm.logic.core.config.in;

import org.json.JSONObject;

public interface IConfigMgr {
    /** The config JSON, or null when there is none. */
    JSONObject getConfig();
}
