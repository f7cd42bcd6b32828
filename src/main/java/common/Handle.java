package common;

/**
 * The type of ScannerUtils.handle, a slot nothing in the app fills.
 */
public final class Handle {
}
