package app.transport;

import android.content.Context;

import codec.factory.Clock;

/**
 * What backend configs are made from: the context and the wall and monotonic clocks.
 */
public final class SessionCrypto {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public SessionCrypto(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

}
