package ch.bps.common.exceptions;

/**
 * Class that describes an exception whose message is intended to be printed to the user.
 */
public class PrintableException extends Exception {

    /**
     * Stored here because super() receives no message; getMessage returns this field, which may be
     * null.
     */
    private String message;

    /**
     * Constructor of the class.
     *
     * @param message The error message to be printed.
     */
    public PrintableException(String message) {

        super();
        this.message = message;
    }

    @Override
    public String getMessage() {

        return message;
    }
}
