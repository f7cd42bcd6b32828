// Stand-in for CameraX's CamcorderProfileHelper (androidx.camera is AAR-only; named in the app's package).
package app.camera;

public interface ProfileChecker {
    boolean hasProfile(int cameraId, int quality);
}
