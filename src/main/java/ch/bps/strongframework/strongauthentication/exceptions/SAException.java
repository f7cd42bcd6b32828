package ch.bps.strongframework.strongauthentication.exceptions;

import app.auth.AuthResult;
import app.result.BaseResult;

/**
 * Exception with an error kind, an optional raw code and optional content. oneSpangErrorCode stays
 * 0 unless the (int, SAErrorCode) constructor is used.
 */
public class SAException extends Exception {
    private SAErrorCode errorCode;
    private int oneSpangErrorCode;
    private Object content;

    public SAException(int code, SAErrorCode errorCode) {
        this.errorCode = errorCode;
        this.oneSpangErrorCode = code;
    }

    /**
     * Convert the result code into a more specific exception; unknown codes give GENERIC_ERRROR with the code kept.
     * For a wrong pin the content is the result's attempt count plus one, when the result carries it.
     * @param errorCode result carrying the code
     */
    public static SAException fromErrorCode(BaseResult errorCode) {
        // Only the -4029 branch uses this value, and it never changes from WRONG_PIN.
        SAErrorCode error = SAErrorCode.WRONG_PIN;
        int code = errorCode.getCode();

        switch (code) {
            case -4025:
                return new SAException(SAErrorCode.PIN_EMPTY);
            case -4026:
                return new SAException(SAErrorCode.PIN_SHORT);
            case -4027:
                return new SAException(SAErrorCode.PIN_LONG);
            case -4028:
                return new SAException(SAErrorCode.WEAK_PIN);
            case -4030:
            // Both codes map to APP_LOCKED.
            case -4031:
                return new SAException(SAErrorCode.APP_LOCKED);
            case -4029:
                // The content is attempts + 1, e.g. 2 attempts give content 3. A result that is
                // not an AuthResult gives no content.
                if (errorCode instanceof AuthResult) {
                    return new SAException(error, ((AuthResult) errorCode).attempts + 1);
                } else {
                    return new SAException(error);
                }
            case -4037:
                return new SAException(SAErrorCode.DATA_FIELDS_NUMBER_INVALID);
            case -4068:
                return new SAException(SAErrorCode.QRCODE_ERROR);
            // Codes without a case keep their raw value, so callers can still tell them apart.
            default:
                return new SAException(code, SAErrorCode.GENERIC_ERRROR);
        }

    }

    /**
     * Creates an exception carrying a custom content object.
     */
    public SAException(SAErrorCode errorCode, Object content) {
        this.errorCode = errorCode;
        this.content = content;
    }

    /**
     * Creates an exception without content.
     */
    public SAException(SAErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public Object getContent() {
        return content;
    }

    public SAErrorCode getErrorCode() {
        return errorCode;
    }
}
