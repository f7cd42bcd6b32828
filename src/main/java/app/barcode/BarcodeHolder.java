/*
 * Holds a mutable zzje reference, which is null until a caller assigns it.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode.zzje;

public final class BarcodeHolder implements BarcodeSource {

    public zzje barcodeData;
}
