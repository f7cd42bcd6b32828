package app.barcode;

/**
 * Input of SpanEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class SpanData {
}
