/*
 * Binder interface with three remote calls: turning a CertificateRequest into a c_2, returning a
 * certification flag, and checking a d_2 together with an ObjectWrapper.
 */
package gms.client;

import android.os.IInterface;
import android.os.RemoteException;

import common.CertificateRequest;
import wrapper.ObjectWrapper;

public interface GoogleCertificatesApi extends IInterface
{
    com.google.android.gms.common.c_2 getConnectionResult(CertificateRequest request) throws RemoteException;

    boolean isCertified() throws RemoteException;

    boolean verifyCertificate(com.google.android.gms.common.d_2 certificate, ObjectWrapper objectWrapper) throws RemoteException;
}
