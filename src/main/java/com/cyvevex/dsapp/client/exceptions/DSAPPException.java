package com.cyvevex.dsapp.client.exceptions;

/**
 * Error of the activation (SRP) client; its message is the negative error code.
 */
public class DSAPPException extends Exception {
    public DSAPPException(int errorCode) {
        super("" + errorCode);
    }

    public DSAPPException(int errorCode, Throwable cause) {
        super("" + errorCode, cause);
    }
}
