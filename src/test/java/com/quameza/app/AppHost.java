/*
 * Resolves a starting intent, then follows at most five hops. At each hop it builds and sets up
 * the activity, advances the main looper by the idle time, and continues with the next activity
 * started if that intent names a component. The last activity's decor view is drawn into a bitmap,
 * with any dialog still showing centred on top, and the bitmap is saved as a PNG at the given
 * path.
 */
package com.quameza.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the launcher activity (or -Dactivity=CLASS),
 * with HApplication as the application; follows the activities it starts, waits -Didle ms at each,
 * then prints the activity and dialog that are up and writes the screen to -Dpng (screen.png).
 * Run: mvn -q test -Dtest=AppHost -Dactivity=... (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // An empty activity property selects the package's launch intent; any other value starts
        // that class directly.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        long idle = Long.parseLong(System.getProperty("idle", "3000"));
        Activity activity = null;
        // The five-hop cap stops an endless chain of pages. An intent with no component, such as a
        // system settings or permission request, ends the chain because it names no class to
        // build.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Advancing the clock by the idle time lets delayed posts, such as a splash timer, run
            // before the next started activity is read.
            ShadowLooper.idleMainLooper(idle, java.util.concurrent.TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so only one that is
        // still showing is drawn.
        if (dialog != null && !dialog.isShowing()) dialog = null;
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("dialog: " + (dialog == null ? "none" : dialog.getClass().getName()));
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a view that has not been laid out
        // would report, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog: on a 360x640 screen, a 320x200 dialog is shifted by (20, 220).
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        String png = System.getProperty("png", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png);
    }
}
