package app.barcode;

/**
 * Input of EncoderSpec5. The first commit keeps no fields of it and nothing builds one.
 */
public final class StubRecordF {
}
