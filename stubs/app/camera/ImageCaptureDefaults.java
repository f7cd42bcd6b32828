// Stand-in for CameraX's ImageCaptureOptionUnpacker (androidx.camera is AAR-only; named in the app's package).
package app.camera;

import androidx.camera.core.impl.CaptureConfig;

public final class ImageCaptureDefaults implements CaptureConfig.OptionUnpacker {
    public static final ImageCaptureDefaults DEFAULTS = new ImageCaptureDefaults();
}
