package app.barcode;

/**
 * Input of MetricEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class MetricData {
}
