// Stand-in for CameraX's CropRegionZoomImpl (androidx.camera is AAR-only; named in the app's package): zoom
// by cropping the sensor's active array.
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import camera2.Camera2Options;

import characteristics.CharacteristicsReader;

public final class ZoomControlLegacy implements ZoomStateProvider.ZoomControl {
    private final CharacteristicsReader characteristics;
    private Rect cropRect;

    public ZoomControlLegacy(CharacteristicsReader characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public float getMaxZoomRatio() {
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        return maxZoom == null || maxZoom < 1f ? 1f : maxZoom;
    }

    @Override
    public float getMinZoomRatio() {
        return 1f;
    }

    @Override
    public void reset() {
        cropRect = null;
    }

    @Override
    public void setZoomRatio(Camera2Options.OptionsBuilder builder) {
        if (cropRect != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRect);
        }
    }

    @Override
    public void onCaptureResult(TotalCaptureResult captureResult) {
        cropRect = captureResult.get(android.hardware.camera2.CaptureResult.SCALER_CROP_REGION);
    }
}
