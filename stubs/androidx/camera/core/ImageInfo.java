// Stand-in for CameraX's ImageInfo (androidx.camera is AAR-only): how a frame is turned.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
