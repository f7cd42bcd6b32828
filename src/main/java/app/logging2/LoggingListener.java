package app.logging2;

import androidx.appcompat.widget.v_2;

/**
 * CompositeLoggingListener forwards each event to every registered implementation in order.
 */
public interface LoggingListener {

    /**
     * Handles a Mlkit logging event.
     *
     * @param loggingEvent The logging event to process.
     */
    void onLog(v_2 loggingEvent);
}
