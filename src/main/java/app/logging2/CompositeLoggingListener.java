/*
 * Passes each logging event on to every listener in a list that the constructor fills from the
 * options. When Firelog is disabled the list starts empty and onLog does nothing. Listeners run in
 * the order they were added.
 */
package app.logging2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeLoggingListener implements LoggingListener {

    public final List<LoggingListener> listeners = new ArrayList<>();

    public CompositeLoggingListener(Context applicationContext, LoggingOptions loggingOptions) {
        if (loggingOptions.getEnableFirelog()) {
            listeners.add(new FirelogLoggingListener(applicationContext, loggingOptions));
        }
    }

    @Override
    public void onLog(LogEventSupplier loggingEvent) {
        for (LoggingListener listener : listeners) {
            listener.onLog(loggingEvent);
        }
    }
}
