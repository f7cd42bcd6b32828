package agent.runtime;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Tracks the send interval. The interval grows as minInterval * backoffBase ^ attemptExponent, and
 * reset() brings it back to the minimum.
 */
public final class BackoffState {
    public long lastSendNanos;
    public double attemptExponent;
    public final double backoffBase;
    public final double exponentStep;
    public final long minIntervalNanos;
    public long currentIntervalNanos;
    public long maxIntervalNanos;

    /**
     * Example: interval 1 s, base 2.0, step 1.0 gives waits of 2 s, then 4 s, then 8 s.
     */
    public BackoffState(long interval, TimeUnit timeUnit, double backoffBase, double exponentStep) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        this.backoffBase = backoffBase;
        this.exponentStep = exponentStep;
        this.minIntervalNanos = timeUnit.toNanos(interval);
        this.currentIntervalNanos = this.minIntervalNanos;
        // No cap by default. A growth overflow saturates the long cast at Long.MAX_VALUE.
        this.maxIntervalNanos = Long.MAX_VALUE;
    }

    /** Caps the interval at the given maximum. */
    public final BackoffState withMaxInterval(long interval, TimeUnit timeUnit) {
        this.maxIntervalNanos = timeUnit.toNanos(interval);
        return this;
    }

    public final synchronized void reset() {
        this.lastSendNanos = 0L;
        this.currentIntervalNanos = this.minIntervalNanos;
        this.attemptExponent = 0.0d;
    }
}
