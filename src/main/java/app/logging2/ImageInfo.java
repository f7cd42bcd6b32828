package app.logging2;

import app.ui.bind.ImageInfoBuilder;

import com.google.android.gms.internal.mlkit_vision_common.zzfg;
import com.google.android.gms.internal.mlkit_vision_common.zzfm;

/**
 * The logged facts of one input image; RecordHolderEncoder writes them as tags 1 to 7.
 */
public final class ImageInfo {
    public final zzfg imageFormat;
    public final zzfm imageSource;
    public final int imageByteSize;
    public final int imageHeight;
    public final int imageWidth;
    public final long durationMs;
    public final int rotationDegrees;

    public ImageInfo(ImageInfoBuilder builder) {
        this.imageFormat = builder.imageFormat;
        this.imageSource = builder.imageSource;
        this.imageByteSize = builder.imageByteSize;
        this.imageHeight = builder.imageHeight;
        this.imageWidth = builder.imageWidth;
        this.durationMs = builder.durationMs;
        this.rotationDegrees = builder.rotationDegrees;
    }
}
