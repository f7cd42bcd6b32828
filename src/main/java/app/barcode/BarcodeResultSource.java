package app.barcode;

/**
 * The values a BarcodeResult is built from.
 */
public final class BarcodeResultSource {
    public Object source;
    public Object debugMode;
    public Object text;
    public Object detector;
    public Object holder;
}
