package app.barcode;

/**
 * Input of ExperimentEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ExperimentData {
}
