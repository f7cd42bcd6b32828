// Stand-in for a CameraX device quirk (renamed; androidx.camera is AAR-only): preview wants high-quality
// tonemapping on this device.
package extensions;

public final class Camera2Extension {
}
