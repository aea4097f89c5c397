package app.core;

import cm.lib.utils.UtilsSp;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers when each optimization type (0 clean ... 7 video, as on the result page) last ran. A type
 * counts as optimized for WINDOW_MS after that; the result page offers cards only for the others.
 */
public class OptimizeManager {
    public static final long WINDOW_MS = 3 * 60 * 1000L;
    public static final String[] SCENE_KEYS = {"clean", "boost", "cool", "battery", "deep_clean", "deep_boost", "weixin", "video"};

    public boolean isAlreadyOptimized(int type) {
        long time = UtilsSp.getLong("optimized_time_" + type, 0L);
        return time > 0 && System.currentTimeMillis() - time < WINDOW_MS;
    }

    public void markOptimized(int type) {
        UtilsSp.putLong("optimized_time_" + type, System.currentTimeMillis());
    }

    public List<Integer> getCardTypes() {
        List<Integer> types = new ArrayList<>();
        for (int type = 0; type < SCENE_KEYS.length; type++) {
            if (!isAlreadyOptimized(type)) {
                types.add(type);
            }
        }
        return types;
    }

    public String getSceneKey(int type) {
        return type >= 0 && type < SCENE_KEYS.length ? SCENE_KEYS[type] : "other";
    }
}
