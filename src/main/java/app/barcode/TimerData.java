package app.barcode;

/**
 * Input of TimerEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class TimerData {
}
