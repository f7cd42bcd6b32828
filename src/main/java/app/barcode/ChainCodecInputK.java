package app.barcode;

/**
 * Input of ChainEncoder3D. The first commit keeps no fields of it and nothing builds one.
 */
public final class ChainCodecInputK {
}
