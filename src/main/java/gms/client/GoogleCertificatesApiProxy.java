/*
 * Marshals each GoogleCertificatesApi call into a parcel taken from obtainData. It sends the
 * parcel through transact under a fixed code (5, 6 or 7), reads the result from the reply and then
 * recycles the reply. BaseProxy is given the certificates-API descriptor.
 */
package gms.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import codec.ParcelCodec;
import common.CertificateRequest;
import ipc.BaseProxy;
import wrapper.ObjectWrapper;

public final class GoogleCertificatesApiProxy extends BaseProxy implements GoogleCertificatesApi
{
    public GoogleCertificatesApiProxy(final IBinder binder)
    {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 1);
    }

    @Override
    public final com.google.android.gms.common.c_2 getConnectionResult(final CertificateRequest request)
            throws RemoteException {
        final Parcel data = obtainData();
        // 1 marks the request as present before its fields are written.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        final Parcel reply = transact(6, data);
        final com.google.android.gms.common.c_2 result = ParcelCodec.readParcelable(reply, com.google.android.gms.common.c_2.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isCertified() throws RemoteException {
        final Parcel reply = transact(7, obtainData());
        // Any nonzero reply int reads as true, and 0 reads as false.
        final boolean certified = reply.readInt() != 0;
        reply.recycle();
        return certified;
    }

    @Override
    public final boolean verifyCertificate(final com.google.android.gms.common.d_2 certificate, final ObjectWrapper objectWrapper)
            throws RemoteException {
        final Parcel data = obtainData();
        data.writeInt(1);
        certificate.writeToParcel(data, 0);
        // The wrapper follows the certificate, so the receiving side must read them in that order.
        ParcelCodec.writeStrongInterface(data, objectWrapper);
        final Parcel reply = transact(5, data);
        final boolean verified = reply.readInt() != 0;
        reply.recycle();
        return verified;
    }
}
