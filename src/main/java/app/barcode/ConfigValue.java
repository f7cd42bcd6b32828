package app.barcode;

/**
 * Input of ConfigInstanceTwo. The first commit keeps no fields of it and nothing builds one.
 */
public final class ConfigValue {
}
