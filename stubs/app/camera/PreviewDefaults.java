// Stand-in for CameraX's Camera2CaptureOptionUnpacker (androidx.camera is AAR-only; named in the app's package).
package app.camera;

import androidx.camera.core.impl.CaptureConfig;

public final class PreviewDefaults implements CaptureConfig.OptionUnpacker {
    public static final PreviewDefaults DEFAULTS = new PreviewDefaults();
}
