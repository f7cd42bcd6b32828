/*
 * Binder interface with one call that sends a SessionCrypto along with a BrokerRequest.
 */
package gms.client;

import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface GmsServiceBroker extends IInterface
{
    void getService(@RecentlyNonNull SessionCrypto sessionCrypto, BrokerRequest request);
}
