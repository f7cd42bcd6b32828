/*
 * Sending side of the broker interface. getService writes the interface token, the session object
 * as a strong binder, a presence marker and the request, then sends transaction 46. Any exception
 * raised in between is thrown on unchecked.
 */
package gms.client;

import android.os.IBinder;
import android.os.Parcel;

import ipc.BaseStub;

public final class GmsServiceBrokerProxy implements GmsServiceBroker
{
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }

    @Override
    public final void getService(SessionCrypto sessionCrypto, BrokerRequest request)
    {
        try
        {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // The cast needs the SessionCrypto to also be a BaseStub; any other implementation
                // throws ClassCastException before transact.
                data.writeStrongBinder((BaseStub) sessionCrypto);
                // Following the usual AIDL layout, 1 marks the request as present before its
                // fields.
                data.writeInt(1);
                BrokerRequestWriter.write(request, data, 0);
                binder.transact(46, data, reply, 0);
                // This rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally
            {
                // Both parcels are recycled whether transact succeeds or throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original Throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
