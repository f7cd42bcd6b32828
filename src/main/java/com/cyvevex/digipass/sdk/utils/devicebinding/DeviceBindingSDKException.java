/*
 * Checked exception that carries an integer error code; the one-argument form wraps a fresh empty
 * Throwable as its cause rather than leaving it null.
 */
package com.cyvevex.digipass.sdk.utils.devicebinding;

public class DeviceBindingSDKException extends Exception {
    private int errorCode;

    public DeviceBindingSDKException(int error) {
        super(new Throwable());
        this.errorCode = error;
    }

    public DeviceBindingSDKException(int error, Throwable cause) {
        super(cause);
        this.errorCode = error;
    }
}
