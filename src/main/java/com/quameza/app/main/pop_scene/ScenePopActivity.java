/*
 * Dialog that offers one optimization for a scene: SceneResolver maps the scene to a type, and
 * that type indexes CardFactory's icon, title, text and button arrays. Each type opens a different
 * screen from the button: type 0 is the junk clean after a CleanConfirmHelper check, type 1 is
 * BoostActivity, and every other type goes to CourseAnimActivity. Every dismissal, from the close
 * button or the action button, reports the scene as finished to SceneManager. The static helpers
 * build and show the dialog in one call.
 */
package com.quameza.app.main.pop_scene;

import app.core.CardFactory;
import app.core.CleanConfirmHelper;
import app.core.SceneManager;
import app.core.ServiceManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.inter.phone.cleaner.master.app.R;

import core.SceneResolver;

import kotlin.Unit;

/**
 * Scene popup (a dialog, whatever its name says): offers the optimization of its scene
 * (SceneResolver's type: 0 clean, 1 boost, 2 cool-down, 3 battery saver). The button opens it;
 * dismissing tells SceneManager the scene is done.
 */
public class ScenePopActivity extends Dialog {
    /**
     * Kept so that dismiss() can report this scene to SceneManager.
     */
    public final String scene;

    public ScenePopActivity(Activity activity, String scene, String source) {
        super(activity, R.style.AppTheme_CustomDialog);
        this.scene = scene;
        setContentView(R.layout.dialog_scene_pop);
        // Must be a valid index into all four CardFactory arrays below.
        int type = ServiceManager.getInstance().createInstance(SceneResolver.class).resolveType(scene);
        ((ImageView) findViewById(R.id.iv_scene_icon)).setImageResource(CardFactory.ICONS[type]);
        ((TextView) findViewById(R.id.tv_scene_title)).setText(CardFactory.TITLES[type]);
        ((TextView) findViewById(R.id.tv_scene_text)).setText(CardFactory.DESCS[type]);
        ((TextView) findViewById(R.id.tv_scene_button)).setText(CardFactory.BUTTONS[type]);
        findViewById(R.id.tv_scene_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_scene_button).setOnClickListener(v -> {
            if (type == 0) {
                // The junk clean only starts when the check reports ok; the two other flags are
                // ignored here.
                CleanConfirmHelper.Confirm.check(activity, (ok, allDenied, allGranted) -> {
                    if (ok) {
                        activity.startActivity(new Intent(activity, JunkCleanActivity.class).putExtra("from", source));
                    }
                    // The callback is a Kotlin function type, so it has to return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
            } else if (type == 1) {
                activity.startActivity(new Intent(activity, BoostActivity.class).putExtra("from", source));
            } else {
                // Every type other than 0 and 1 goes here, with the type, the scene and the source
                // passed along.
                CourseAnimActivity.start(activity, type, scene, source);
            }
            // Runs right after the button's action starts, even while the clean check may still be
            // pending, so the scene is reported finished at this point.
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ServiceManager.getInstance().createInstance(SceneManager.class).finishScene(scene);
    }

    /**
     * A scene of the home screen (main, back, animation) is ready; oldScene was the one before.
     */
    public static ScenePopActivity showPop(Activity activity, String oldScene, String scene) {
        // oldScene is unused, and the scene name also serves as the "from" source.
        return start(activity, scene, scene);
    }

    public static ScenePopActivity start(Activity activity, String scene, String source) {
        ScenePopActivity dialog = new ScenePopActivity(activity, scene, source);
        dialog.show();
        return dialog;
    }
}
