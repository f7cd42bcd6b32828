package app.barcode;

/**
 * Input of ProtoSchemaThree. The first commit keeps no fields of it and nothing builds one.
 */
public final class SchemaThreeMessage {
}
