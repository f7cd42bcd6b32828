package app.barcode;

/**
 * 空标记
 */
public final class EmptyMarker {
}
