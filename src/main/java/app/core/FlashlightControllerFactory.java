package app.core;

public class FlashlightControllerFactory {
    public static FlashlightController controller;

    public static synchronized FlashlightController getController() {
        if (controller == null) {
            controller = new FlashlightController(ServiceManager.getApplication());
        }
        return controller;
    }
}
