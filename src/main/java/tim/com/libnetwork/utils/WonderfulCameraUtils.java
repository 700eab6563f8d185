/*
 * Camera helpers built on the legacy android.hardware.Camera API. getCameraInstance opens a camera
 * only after checkCameraHardware confirms support, and returns null otherwise.
 */
package tim.com.libnetwork.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class WonderfulCameraUtils {

    /**
     * True only when the package manager reports the camera feature and at least one camera
     * exists.
     */
    public static boolean checkCameraHardware(Context context) {

        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                Camera.getNumberOfCameras() > 0) {
            return true;
        } else {
            return false;
        }
    }


    public static Camera getCameraInstance(Context context, int cameraID) {
        Camera camera = null;
        try {
            if (checkCameraHardware(context)) {
                camera = Camera.open(cameraID);
            }
        } catch (Exception e) {
            // camera unavailable or in use: return null
        }
        return camera;
    }
}
