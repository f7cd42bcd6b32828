package app.logging2;

/**
 * Input of ConfigSectionEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class ConfigSection {
}
