// Stand-in for CameraX's ImageProxy (androidx.camera is AAR-only): one camera frame, closed once analyzed.
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    void setCropRect(Rect rect);

    @Override
    void close();
}
