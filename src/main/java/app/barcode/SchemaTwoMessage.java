package app.barcode;

/**
 * Input of ProtoSchemaTwo. The first commit keeps no fields of it and nothing builds one.
 */
public final class SchemaTwoMessage {
}
