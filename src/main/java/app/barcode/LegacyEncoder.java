package app.barcode;

import app.logging2.FieldWriter;

/**
 * The FieldWriter of the first kind of ValueEncoderContext.
 */
public interface LegacyEncoder extends FieldWriter {
}
