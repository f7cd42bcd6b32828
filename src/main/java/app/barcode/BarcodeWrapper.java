/*
 * Copies the zzje reference out of a BarcodeHolder once, so later reassignments on the holder are
 * not seen.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzje;

public final class BarcodeWrapper{

    public final zzje barcodeData;

    public BarcodeWrapper(BarcodeHolder barcode) {
        barcodeData = barcode.barcodeData;
    }
}
