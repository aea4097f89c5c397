/*
 * Checks ServiceManager's per-class instances. get and getInstance hand back the same
 * OptimizeManager, the contract resolves to the presenter's instance, and a class that cannot be
 * built without arguments is rejected with IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceManagerTest {
    @Test
    public void oneInstancePerClassAndTheContractAnsweredByThePresenter() {
        ServiceManager manager = ServiceManager.get();
        assertSame(manager.createInstance(OptimizeManager.class), ServiceManager.getInstance().createInstance(OptimizeManager.class));
        assertSame(manager.createInstance(NotificationPresenter.class), manager.createInstance(NotificationContract.class));
    }

    @Test(expected = IllegalStateException.class)
    public void aClassWithoutNoArgumentConstructorIsRefused() {
        // Integer has no no-argument constructor, so no instance can be created.
        ServiceManager.get().createInstance(Integer.class);
    }
}
