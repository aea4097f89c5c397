package app.core;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.im.CMObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scenes are the popups the config (AppConfig.getSceneList) switches on: "main" when home is
 * created, "back" on the home back key, "animation" a while after an optimization finished,
 * "result" on the result page. Listeners hear when one is ready. A scene shows once in a run of
 * the app; each triggerScene readies "animation" again.
 */
public class SceneManager extends CMObserver<SceneListener> {
    public static final long ANIMATION_DELAY_MS = 3000;
    public List<String> scenes = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public String lastScene;
    public Set<String> shown = new HashSet<>();

    public void init() {
        scenes = ServiceManager.get().createInstance(AppConfig.class).getSceneList();
    }

    /** A trigger from a page; "main_create" readies the "main" scene. */
    public void request(String trigger) {
        if ("main_create".equals(trigger)) tryShow("main");
    }

    public boolean tryShow(String scene) {
        if (!scenes.contains(scene) || !shown.add(scene)) return false;
        String oldScene = lastScene;
        notifyListener(l -> l.onSceneReady(oldScene, scene));
        return true;
    }

    /** An optimization (its scene key) finished: the result popup now, the animation scene later. */
    public void triggerScene(String scene) {
        lastScene = scene;
        if (scenes.contains("result")) notifyListener(l -> l.onScenePopup(scene, "result"));
        handler.removeCallbacksAndMessages(null);
        shown.remove("animation");
        if (scenes.contains("animation")) handler.postDelayed(() -> tryShow("animation"), ANIMATION_DELAY_MS);
    }

    public void cancelScene(String scene) {
        if ("animation".equals(scene)) handler.removeCallbacksAndMessages(null);
        notifyListener(l -> l.onSceneEnd(scene));
    }

    /** A scene's popup was closed: listeners hear onSceneDone. */
    public void finishScene(String scene) {
        notifyListener(l -> l.onSceneDone(scene));
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
