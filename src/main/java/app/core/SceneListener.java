package app.core;

/** Listener of SceneManager; each page overrides the calls it needs. */
public class SceneListener {
    /** A scene of the config (main, animation, back) is ready to show its popup. */
    public void onSceneReady(String oldScene, String scene) {
    }

    public void onSceneDone(String scene) {
    }

    public void onSceneEnd(String scene) {
    }

    /** A scene popup is asked for from a page (source "result" from the result page). */
    public void onScenePopup(String scene, String source) {
    }
}
