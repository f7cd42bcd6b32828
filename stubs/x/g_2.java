// Stand-in for CameraX's CameraFactory (renamed; androidx.camera is AAR-only): makes the cameras of a device.
package x;

public interface g_2 {
}
