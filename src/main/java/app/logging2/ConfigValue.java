package app.logging2;

/**
 * Input of ConfigValueEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ConfigValue {
}
