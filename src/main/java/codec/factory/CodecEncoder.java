package codec.factory;

import android.os.SystemClock;

/**
 * Time since boot, which does not jump when the wall clock is set.
 */
public final class CodecEncoder implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
