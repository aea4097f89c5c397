/*
 * Switches the torch of the first camera that reports a flash. The open field keeps the last state
 * that was set successfully.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Torch of the first camera that has a flash, through CameraManager.
 */
public class FlashlightController {
    public final CameraManager cameraManager;
    public boolean open;

    public FlashlightController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        setTorch(true);
    }

    public void close() {
        setTorch(false);
    }

    public void setTorch(boolean on) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // The characteristic can be null; Boolean.TRUE.equals treats that as no flash.
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameraManager.setTorchMode(id, on);
                    // Updated only after setTorchMode returns, so a failed call or a device
                    // without a flash leaves the old state.
                    open = on;
                    return;
                }
            }
        } catch (Exception e) {
            // Camera errors are printed and not passed to the caller.
            e.printStackTrace();
        }
    }
}
