/*
 * Lists the error kinds raised by strong authentication, from PIN, fingerprint and lock states to
 * activation, QR code and instance-limit failures, with GENERIC_ERRROR for codes not mapped to
 * anything more specific.
 */
package ch.bps.strongframework.strongauthentication.exceptions;

public enum SAErrorCode {

    GENERIC_ERRROR,//result code kept in the exception
    NO_ACTIVATION_MESSAGE,
    TOKEN_NOT_FOUND,
    NO_MATCH_TOKEN,
    WRONG_PIN,
    WRONG_PIN_NO_ATTEMPTS,
    PUSH_TOKEN_GENERATION_ERROR,
    FINGERPRINT_ERROR,
    FINGERPRINT_LOCKED,
    FINGERPRINT_NOSCANNER,
    FINGERPRINT_NOSCANNED,
    WEAK_PIN,
    PIN_EMPTY,
    PIN_SHORT,
    PIN_LONG,
    PIN_INVALID,
    APP_LOCKED,
    TOKEN_LOCKED,
    ACTIVATION_CODE_MISMATCH,
    USER_ALREADY_REGISTERED,
    QRCODE_ERROR,
    MAX_INSTANCES,
    DATA_FIELDS_NUMBER_INVALID

}
