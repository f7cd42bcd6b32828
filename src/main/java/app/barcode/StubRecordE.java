package app.barcode;

/**
 * Input of EncoderSpec7. The first commit keeps no fields of it and nothing builds one.
 */
public final class StubRecordE {
}
