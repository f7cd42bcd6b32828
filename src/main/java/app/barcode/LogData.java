package app.barcode;

/**
 * Input of LogEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class LogData {
}
