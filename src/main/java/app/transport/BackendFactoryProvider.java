/*
 * A javax.inject Provider whose kind decides what get builds. The three nested providers are read
 * again on every call, so each get creates a new object. The meaning of the second and third
 * providers depends on kind.
 */
package app.transport;

import android.content.Context;

import codec.factory.Clock;

import javax.inject.Provider;

import storage.VersionedStore;

public final class BackendFactoryProvider implements Provider {

    public final int kind;

    public final Provider contextProvider;
    public final Provider clockProvider;
    public final Provider uptimeClockProvider;

    public BackendFactoryProvider(Provider contextProvider, Provider clockProvider, Provider uptimeClockProvider, int  kind) {
        this.kind = kind;
        // Both branches store the same providers, so kind only matters inside get.
        if (kind != 1) {
            this.contextProvider = contextProvider;
            this.clockProvider = clockProvider;
            this.uptimeClockProvider = uptimeClockProvider;
        } else {
            this.contextProvider = contextProvider;
            this.clockProvider = clockProvider;
            this.uptimeClockProvider = uptimeClockProvider;
        }
    }

    // Kind 0 builds a SessionCrypto, any other kind a VersionedStore from a name and a version.
    @Override
    public final Object get() {

        switch (kind) {
            case 0:
                // Here the second and third providers must both supply Clock values.
                return new SessionCrypto((Context) this.contextProvider.get(), (Clock) this.clockProvider.get(), (Clock) this.uptimeClockProvider.get());
            default:
                // The same providers are read as a String and an Integer. A null Integer throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                return new VersionedStore((Context) this.contextProvider.get(), (String) this.clockProvider.get(), ((Integer) this.uptimeClockProvider.get()).intValue());
        }
    }
}
