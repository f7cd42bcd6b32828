package app.ui.bind;

import com.google.android.gms.internal.mlkit_vision_common.zzfg;
import com.google.android.gms.internal.mlkit_vision_common.zzfm;

/**
 * The values of one input image as the scanner logs them; ImageInfo copies them.
 */
public final class ImageInfoBuilder {
    public zzfg imageFormat;
    public zzfm imageSource;
    public int imageByteSize;
    public int imageHeight;
    public int imageWidth;
    public long durationMs;
    public int rotationDegrees;
}
