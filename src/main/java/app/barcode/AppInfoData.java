package app.barcode;

/**
 * Input of AppInfoEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class AppInfoData {
}
