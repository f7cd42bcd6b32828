/*
 * Holds one fixed set of five typed values taken from a BarcodeResultSource; all fields are final,
 * so the view never changes after construction.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzjr;

/**
 * Copies five values out of a BarcodeResultSource into typed final fields.
 */
public final class BarcodeResult {
    public final TrackerConfig source;
    public final ScanSource debugMode;
    public final zzcc<zzjq> text;
    public final zzcc<zzjr> detector;
    public final ErrorInfo holder;

    /**
     * Each cast is checked at run time and throws ClassCastException on a mismatch; the zzcc casts
     * check only the raw class, not the element type.
     */
    public BarcodeResult(BarcodeResultSource confInfo) {
        this.source = (TrackerConfig) confInfo.source;
        this.debugMode = (ScanSource) confInfo.debugMode;
        this.text = (zzcc) confInfo.text;
        this.detector = (zzcc) confInfo.detector;
        this.holder = (ErrorInfo) confInfo.holder;
    }
}
