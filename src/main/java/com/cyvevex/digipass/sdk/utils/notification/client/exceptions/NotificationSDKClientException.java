package com.cyvevex.digipass.sdk.utils.notification.client.exceptions;

/**
 * Error of the notification client, for example a missing configuration.
 */
public class NotificationSDKClientException extends RuntimeException {
    private final int errorCode;

    public NotificationSDKClientException(int errorCode, Throwable cause) {
        super("" + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
