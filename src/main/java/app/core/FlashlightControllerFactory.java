package app.core;

/** Makes the torch controller of the app's camera service. */
public class FlashlightControllerFactory {
    public static FlashlightController getController() {
        return new FlashlightController(ServiceManager.getApplication());
    }
}
