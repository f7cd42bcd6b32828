package app.barcode;

/**
 * Input of ProtoSchemaFive. The first commit keeps no fields of it and nothing builds one.
 */
public final class SchemaFiveMessage {
}
