package app.barcode;

/**
 * Input of ChainEncoder3B. The first commit keeps no fields of it and nothing builds one.
 */
public final class ChainCodecInputB {
}
