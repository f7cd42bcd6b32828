package gms.client;

import ipc.BaseStub;

/**
 * Local side of the getService callbacks.
 */
public abstract class ConfigBuilt extends BaseStub implements SessionCrypto {
    protected ConfigBuilt() {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 0);
    }
}
