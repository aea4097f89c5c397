package core;

/** Scene name (pull_boost, page_clean, ...) to result type: 0 clean, 1 boost, 2 cool, 3 battery. */
public class SceneResolver {
    public int resolveType(String scene) {
        if (scene == null) return 1;
        if (scene.endsWith("clean")) return 0;
        if (scene.endsWith("cool")) return 2;
        if (scene.endsWith("battery") || scene.endsWith("charge")) return 3;
        return 1;
    }
}
