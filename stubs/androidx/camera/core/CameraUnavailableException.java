// Stand-in for CameraX's CameraUnavailableException (androidx.camera is AAR-only): a camera that cannot be opened.
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
