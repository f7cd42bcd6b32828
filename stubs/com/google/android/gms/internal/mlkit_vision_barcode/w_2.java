// Stand-in for ML Kit barcode's logger lookup: one logger per library name, kept in a cache.
package com.google.android.gms.internal.mlkit_vision_barcode;

import app.logging2.LoggerCache;
import app.logging2.MLKitLoggingOptions;
import app.logging2.VisionLogger;

public final class w_2 {
    private static LoggerCache cache;

    private w_2() {
    }

    public static synchronized VisionLogger b(String libraryName) {
        if (cache == null) {
            cache = new LoggerCache();
        }
        return (VisionLogger) cache.get(new MLKitLoggingOptions(libraryName, true, 1));
    }
}
