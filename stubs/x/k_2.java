// Stand-in for CameraX's CameraRepository (renamed; androidx.camera is AAR-only): the completer told when the
// cameras are released.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class k_2 {
    // the lock
    public final Object a = new Object();
    // the deinit completer
    public CallbackToFutureAdapter.Completer e;
}
