package com.cyvevex.digipass.sdk.utils.wbc;

/**
 * Error of the token SDK's white-box cipher, with its code.
 */
public class WBCSDKException extends Exception {
    private final int errorCode;

    public WBCSDKException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
