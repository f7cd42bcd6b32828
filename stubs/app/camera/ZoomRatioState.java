// Stand-in for CameraX's ZoomStateImpl (androidx.camera is AAR-only; named in the app's package): a zoom
// ratio within its range, and the same as a linear zoom from 0 to 1.
package app.camera;

public final class ZoomRatioState {
    public float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public float linearZoom;

    public ZoomRatioState(float maxZoomRatio, float minZoomRatio) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
    }

    public void setValue(float zoomRatio) {
        if (zoomRatio > maxZoomRatio || zoomRatio < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + zoomRatio + " is not within valid range ["
                    + minZoomRatio + " , " + maxZoomRatio + "]");
        }
        this.zoomRatio = zoomRatio;
        if (maxZoomRatio == minZoomRatio) {
            linearZoom = 0f;
        } else if (zoomRatio == maxZoomRatio) {
            linearZoom = 1f;
        } else if (zoomRatio == minZoomRatio) {
            linearZoom = 0f;
        } else {
            float inverse = 1f / zoomRatio;
            float inverseMax = 1f / maxZoomRatio;
            float inverseMin = 1f / minZoomRatio;
            linearZoom = (inverse - inverseMin) / (inverseMax - inverseMin);
        }
    }
}
