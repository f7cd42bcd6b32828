/*
 * Returns the payload as a byte array; a non-array payload throws ClassCastException and null
 * passes through.
 */
package app.barcode;

import transport.PayloadTransformer;

public final class ByteArrayIdentity implements PayloadTransformer {
    public static final ByteArrayIdentity INSTANCE = new ByteArrayIdentity();

    @Override
    public final Object apply(Object value) {
        return (byte[]) value;
    }
}
