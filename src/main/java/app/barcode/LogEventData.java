package app.barcode;

import java.util.List;

/**
 * Log events counted under one key, with the inference durations seen; LogEventEncoder writes it.
 */
public final class LogEventData {
    public final Object logEventKey;
    public final long eventCount;
    public final List<Long> inferenceDurationStats;

    public LogEventData(Object logEventKey, long eventCount, List<Long> inferenceDurationStats) {
        this.logEventKey = logEventKey;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
