// Stand-in for CameraX's ReadableConfig (renamed; androidx.camera is AAR-only): a config read through the
// config it wraps (l = getConfig).
package androidx.camera.core.impl;

public interface o_2 extends Config {
    Config l();
}
