package app.barcode;

/**
 * A value of the barcode log event; the first commit keeps none of its fields.
 */
public final class ErrorInfo {
}
