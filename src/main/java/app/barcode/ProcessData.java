package app.barcode;

/**
 * Input of ProcessEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ProcessData {
}
