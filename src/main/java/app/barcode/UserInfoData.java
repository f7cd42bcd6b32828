package app.barcode;

/**
 * Input of UserInfoEncoder. The first commit keeps no fields of it and nothing builds one.
 */
public final class UserInfoData {
}
