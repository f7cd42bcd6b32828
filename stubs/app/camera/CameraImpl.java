// Stand-in for CameraX's Camera2CameraImpl (androidx.camera is AAR-only; named in the app's package): one
// camera of the device, with its characteristics.
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import androidx.camera.core.CameraUnavailableException;

import characteristics.CharacteristicsReader;

public final class CameraImpl {
    public final String cameraId;
    public final CharacteristicsReader characteristics;
    public final ProfileChecker profileChecker;

    public CameraImpl(Context context, String cameraId, r.j_2 cameraManager, ProfileChecker profileChecker) throws CameraUnavailableException {
        this.cameraId = cameraId;
        this.profileChecker = profileChecker;
        try {
            this.characteristics = new CharacteristicsReader(cameraManager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraUnavailableException("Camera " + cameraId + " is not available", e);
        }
    }
}
