package com.cyvevex.digipass.sdk.models;

/**
 * Error of the token SDK's vector and OTP layer; a() gives the negative error code.
 */
public class d_2 extends Exception {
    private final int errorCode;

    public d_2(int errorCode) {
        super("" + errorCode);
        this.errorCode = errorCode;
    }

    public int a() {
        return errorCode;
    }
}
