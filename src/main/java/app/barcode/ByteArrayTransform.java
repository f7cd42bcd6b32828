/*
 * Returns the payload as a byte array; a non-array payload throws ClassCastException and null
 * passes through.
 */
package app.barcode;

import transport.PayloadTransformer;

public final class ByteArrayTransform implements PayloadTransformer {
    public static final ByteArrayTransform INSTANCE = new ByteArrayTransform();

    @Override
    public final Object apply(Object value) {
        return (byte[]) value;
    }
}
