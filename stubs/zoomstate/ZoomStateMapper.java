// Stand-in for CameraX's ImmutableZoomState.create (renamed; androidx.camera is AAR-only): a snapshot of a
// zoom state.
package zoomstate;

import app.camera.ZoomRatioState;

import camerastate.ZoomStateValue;

public final class ZoomStateMapper {
    private ZoomStateMapper() {
    }

    public static ZoomStateValue toZoomState(ZoomRatioState state) {
        return new ZoomStateValue(state.zoomRatio, state.maxZoomRatio, state.minZoomRatio, state.linearZoom);
    }
}
