package cm.logic.core.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cm.logic.CMLogicFactory;

import com.quameza.app.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** HApplication.onCreate sets the splash manager up with a 5000 ms timeout. */
@RunWith(RobolectricTestRunner.class)
public class SplashMgrTest {

    @Test
    public void returningAfterTimeoutShowsSplashOverTheApp() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.restart().resume();
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        page.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        page.restart().resume();
        Intent splash = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(CMLogicFactory.getInstance().createInstance(ISplashMgr.class).dealIntent(splash));
    }
}
