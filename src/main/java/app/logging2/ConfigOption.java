package app.logging2;

/**
 * Input of ConfigOptionEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ConfigOption {
}
