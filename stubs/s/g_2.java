// Stand-in for CameraX's SessionConfigurationCompat (renamed; androidx.camera is AAR-only): the outputs and
// callback of a capture session to create.
package s;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class g_2 {
    public final List<OutputConfiguration> outputs;
    public final Executor executor;
    public final CameraCaptureSession.StateCallback callback;

    public g_2(List<OutputConfiguration> outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        this.outputs = outputs;
        this.executor = executor;
        this.callback = callback;
    }
}
