// Stand-in for CameraX's ExtendableBuilder (renamed; androidx.camera is AAR-only): a builder whose options
// can be set directly.
package camera;

import androidx.camera.core.impl.k_2;

public interface ConfigBuilder<T> {
    k_2 getMutableConfig();
}
