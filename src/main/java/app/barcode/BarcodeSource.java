package app.barcode;

/**
 * Something that holds barcode data.
 */
public interface BarcodeSource {
}
