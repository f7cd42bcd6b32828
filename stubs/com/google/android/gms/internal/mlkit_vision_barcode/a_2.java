// Stand-in for ML Kit's bundled preconditions messages.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class a_2 {
    private a_2() {
    }

    // The message for a position outside 0..size.
    public static String f(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
