package app.logging2;

import android.app.AppGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * One VisionLogger per logging options, made on first request.
 */
public final class LoggerCache {
    private final Map<Object, VisionLogger> loggers = new HashMap<>();

    public synchronized Object get(Object options) {
        VisionLogger logger = loggers.get(options);
        if (logger == null) {
            logger = new VisionLogger(AppGlobals.getInitialApplication(), (LoggingOptions) options);
            loggers.put(options, logger);
        }
        return logger;
    }
}
