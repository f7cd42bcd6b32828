package app.logging2;

/**
 * A log event with the code it is sent under, as handed to each LoggingListener.
 */
public final class LogEventSupplier {
    public final LogEvent event;
    public final int code;

    public LogEventSupplier(LogEvent event, int code) {
        this.event = event;
        this.code = code;
    }
}
