package app.barcode;

/**
 * Input of ProtoSchemaFour. The first commit keeps no fields of it and nothing builds one.
 */
public final class SchemaFourMessage {
}
