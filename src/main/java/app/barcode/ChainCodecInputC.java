package app.barcode;

/**
 * Input of ChainEncoder4. The first commit keeps no fields of it and nothing builds one.
 */
public final class ChainCodecInputC {
}
