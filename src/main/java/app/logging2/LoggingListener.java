package app.logging2;

/**
 * CompositeLoggingListener forwards each event to every registered implementation in order.
 */
public interface LoggingListener {

    /**
     * Handles a Mlkit logging event.
     *
     * @param loggingEvent The logging event to process.
     */
    void onLog(LogEventSupplier loggingEvent);
}
