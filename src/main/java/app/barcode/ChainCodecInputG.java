package app.barcode;

/**
 * Input of ChainEncoder7. The first commit keeps no fields of it and nothing builds one.
 */
public final class ChainCodecInputG {
}
