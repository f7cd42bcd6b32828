package app.barcode;

/**
 * Input of ConfigEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ConfigData {
}
