/*
 * Chooses a zoom implementation from the platform level and the camera's characteristics, then
 * derives the initial zoom state from it. The ratio bounds are read once into a ZoomRatioState,
 * the ratio is set to 1, and the mapped value seeds zoomStateLiveData. A listener registered on
 * the camera forwards each capture result to the chosen implementation.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import camera2.Camera2Options;

import camerastate.ZoomStateValue;

import characteristics.CharacteristicsReader;

import zoomstate.ZoomStateMapper;

import java.util.concurrent.Executor;

public final class ZoomStateProvider {

    public final MutableLiveData<ZoomStateValue> zoomStateLiveData;
    @NonNull
    public final ZoomControl zoomImpl;
    @NonNull
    public final ZoomRatioState zoomState;
    public boolean zoomEnabled = false;
    @NonNull
    public final CameraControl camera;
    @NonNull
    public CameraControl.CaptureResultListener captureCallback =
            new CameraControl.CaptureResultListener() {
                @Override
                public boolean onCaptureResult(final @NonNull TotalCaptureResult captureResult) {
                    ZoomStateProvider.this.zoomImpl.onCaptureResult(captureResult);
                    return false;
                }
            };

    public ZoomStateProvider(@NonNull final CameraControl camera, @NonNull final CharacteristicsReader characteristics, @NonNull final Executor executor) {
        this.camera = camera;
        // ZoomControlApi30 is picked only on Android R or later, and only when
        // CONTROL_ZOOM_RATIO_RANGE is reported. Because && short-circuits, older devices never
        // query that key and fall back to ZoomControlLegacy.
        zoomImpl =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
                        != null ? new ZoomControlApi30(characteristics) : new ZoomControlLegacy(characteristics);

        // Argument order matters here: the maximum comes first, then the minimum.
        zoomState = new ZoomRatioState(zoomImpl.getMaxZoomRatio(), zoomImpl.getMinZoomRatio());
        zoomState.setValue(1F);
        // Mapped after setValue(1F), so the first published state already holds ratio 1.
        zoomStateLiveData = new MutableLiveData<>(ZoomStateMapper.toZoomState(zoomState));
        camera.addCaptureListener(captureCallback);

    }

    /**
     * Contract shared by ZoomControlApi30 and ZoomControlLegacy. The provider calls the two ratio
     * getters once at construction and calls onCaptureResult for each result delivered to
     * captureCallback.
     */
    public interface ZoomControl {
        float getMaxZoomRatio();

        float getMinZoomRatio();

        void reset();

        void setZoomRatio(@NonNull Camera2Options.OptionsBuilder builder);

        void onCaptureResult(final TotalCaptureResult captureResult);
    }

}
