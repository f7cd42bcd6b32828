/*
 * Carries a message and an optional Long code; the one-argument constructor leaves the code null,
 * so getCode can return null.
 */
package ch.bps.networklayer.exception;

/**
 * Specific Exception for PopSo server
 */
public class PopSoServiceException extends Exception {

    private Long code;

    public PopSoServiceException(String message) {

        super(message);
    }

    public PopSoServiceException(String message, Long code) {

        super(message);
        this.code = code;
    }

    public Long getCode() {

        return code;
    }
}
