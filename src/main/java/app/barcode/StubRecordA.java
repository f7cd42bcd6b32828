package app.barcode;

/**
 * Input of EncoderSpec2. The first commit keeps no fields of it and nothing builds one.
 */
public final class StubRecordA {
}
