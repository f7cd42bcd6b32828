package app.barcode;

/**
 * Input of EncoderSpec8. The first commit keeps no fields of it and nothing builds one.
 */
public final class StubRecordD {
}
