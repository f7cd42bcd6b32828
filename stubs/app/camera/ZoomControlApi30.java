// Stand-in for CameraX's AndroidRZoomImpl (androidx.camera is AAR-only; named in the app's package): zoom by
// CONTROL_ZOOM_RATIO (Android 11 and later).
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import camera2.Camera2Options;

import characteristics.CharacteristicsReader;

public final class ZoomControlApi30 implements ZoomStateProvider.ZoomControl {
    private final Range<Float> zoomRatioRange;
    private float currentZoomRatio = 1f;

    public ZoomControlApi30(CharacteristicsReader characteristics) {
        this.zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public float getMaxZoomRatio() {
        return zoomRatioRange.getUpper();
    }

    @Override
    public float getMinZoomRatio() {
        return zoomRatioRange.getLower();
    }

    @Override
    public void reset() {
        currentZoomRatio = 1f;
    }

    @Override
    public void setZoomRatio(Camera2Options.OptionsBuilder builder) {
        builder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, currentZoomRatio);
    }

    @Override
    public void onCaptureResult(TotalCaptureResult captureResult) {
        Float zoomRatio = captureResult.get(android.hardware.camera2.CaptureResult.CONTROL_ZOOM_RATIO);
        if (zoomRatio != null) {
            currentZoomRatio = zoomRatio;
        }
    }
}
