package com.cyvevex.digipass.sdk.utils.utilities;

/**
 * Error of the SDK's utility layer; a() gives the negative error code.
 */
public class UtilitiesSDKException extends Exception {
    private final int errorCode;

    public UtilitiesSDKException(int errorCode) {
        super("" + errorCode);
        this.errorCode = errorCode;
    }

    public int a() {
        return errorCode;
    }
}
