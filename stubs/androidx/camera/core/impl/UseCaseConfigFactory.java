// Stand-in for CameraX's UseCaseConfigFactory (androidx.camera is AAR-only): default options per capture type.
package androidx.camera.core.impl;

public interface UseCaseConfigFactory {
    enum CaptureType { IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE }

    Config getConfig(CaptureType captureType);
}
