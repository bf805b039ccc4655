package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** The camera whose flash serves as the torch; cameraId stays null without one. */
public final class TorchState {
    public final Context context;
    public final String cameraId;

    public TorchState(Context context) {
        this.context = context;
        String id = null;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    id = cameraId;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // no camera to use, the torch icon stays hidden
        }
        this.cameraId = id;
    }
}
