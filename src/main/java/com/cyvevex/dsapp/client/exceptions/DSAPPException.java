package com.cyvevex.dsapp.client.exceptions;

/**
 * Error of the activation (SRP) client, carrying a negative error code.
 */
public class DSAPPException extends Exception {
    private final int errorCode;

    public DSAPPException(int errorCode) {
        super("" + errorCode);
        this.errorCode = errorCode;
    }

    public DSAPPException(int errorCode, Throwable cause) {
        super("" + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
