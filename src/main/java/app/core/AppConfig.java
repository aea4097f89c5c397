/*
 * Holds the values applyConfig reads from a config JSON object. Until then the flags are false,
 * the ad url and update are null, and the scene list is empty.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's config (HApplication.loadConfig): quit on policy refusal, scene list, ad switch and
 * url, permission center, hot tab and update info. Without a config the defaults stay (all off).
 */
public class AppConfig {
    public boolean quitWhenRefuse;
    public List<String> sceneList = new ArrayList<>();
    public boolean adEnabled;
    public String adUrl;
    public boolean permissionCenterEnabled;
    public boolean hotEnabled;
    public JSONObject update;

    /**
     * Gives a fresh empty scene list; applyConfig appends, so this must run before a config is
     * applied again.
     */
    public void init() {
        sceneList = new ArrayList<>();
    }

    public void applyConfig(JSONObject data) {
        // optBoolean yields false for a missing key.
        quitWhenRefuse = data.optBoolean("quit_when_refuse");
        JSONArray scenes = data.optJSONArray("scene_list");
        // A missing or non-array "scene_list" adds nothing. Entries are appended, so applying
        // twice without init lists each scene twice.
        for (int i = 0; scenes != null && i < scenes.length(); i++) {
            sceneList.add(scenes.optString(i));
        }
        adEnabled = data.optBoolean("ad_enable");
        // A missing key gives null rather than an empty string.
        adUrl = data.optString("ad_url", null);
        permissionCenterEnabled = data.optBoolean("permission_center");
        hotEnabled = data.optBoolean("hot_tab");
        // Null when "update" is absent or is not a JSON object.
        update = data.optJSONObject("update");
    }

    public boolean isQuitWhenRefuse() {
        return quitWhenRefuse;
    }

    public List<String> getSceneList() {
        return sceneList;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public boolean isPermissionCenterEnabled() {
        return permissionCenterEnabled;
    }

    public boolean isHotEnabled() {
        return hotEnabled;
    }
}
