package handlers;

import io.reactivex.functions.BiConsumer;

import logging.ErrorLogger;

/**
 * Ends the splash's waiting-dialog chain: nothing is done with the value, an error is logged.
 */
public final class ErrorHandlers implements BiConsumer<Object, Throwable> {

    public static final ErrorHandlers INSTANCE = new ErrorHandlers();

    private ErrorHandlers() {
    }

    @Override
    public void accept(Object value, Throwable throwable) {
        if (throwable != null) {
            ErrorLogger.log(throwable);
        }
    }
}
