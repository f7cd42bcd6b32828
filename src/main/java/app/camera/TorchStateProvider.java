/*
 * Publishes a torch state through LiveData that starts at 0. Construction reads the
 * flash-availability characteristic and hooks a listener into the camera session's capture
 * listener list.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import characteristics.CharacteristicsReader;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TorchStateProvider {

    @NonNull
    public final CameraControl camera;
    @NonNull
    public final MutableLiveData<Integer> torchState;
    public boolean torchEnabled;
    /**
     * Created by a field initializer, which runs before the constructor body, so the listener is
     * already non-null when the constructor registers it.
     */
    @NonNull
    public final CameraControl.CaptureResultListener captureCallback = new CameraControl.CaptureResultListener() {
        @Override
        public boolean onCaptureResult(final TotalCaptureResult totalCaptureResult) {
            Objects.requireNonNull(TorchStateProvider.this);
            return false;
        }
    };


    public TorchStateProvider(@NonNull final CameraControl camera, @NonNull final CharacteristicsReader cameraCharacteristics, @NonNull final Executor executor) {
        this.camera = camera;
        final Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (flashAvailable != null) {
            flashAvailable.booleanValue();
        }
        torchState = new MutableLiveData<>(0);
        // The listener is added straight to camera.session.captureListeners, so camera.session
        // must already exist when this provider is built.
        camera.session.captureListeners.add(captureCallback);
    }

}
