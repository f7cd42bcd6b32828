// Stand-in for an ML Kit barcode log value type; the first commit uses it only as a type.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzjr {
}
