package app.barcode;

/**
 * Input of ProtoSchemaTwoB. The first commit keeps no fields of it and nothing builds one.
 */
public final class SchemaTwoBMessage {
}
