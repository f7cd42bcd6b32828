// Stand-in for CameraX's CaptureSession (renamed; androidx.camera is AAR-only): the completer told when
// streaming starts.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f_2 {
    // the start-streaming completer
    public CallbackToFutureAdapter.Completer r;
}
