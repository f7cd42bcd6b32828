/*
 * Abstract base for local GoogleCertificatesApi implementations, built on BaseStub with null and
 * zero, plus a session-identifier constant of zero.
 */
package gms.client;

import ipc.BaseStub;

public abstract class GoogleCertificatesApiStub extends BaseStub implements GoogleCertificatesApi
{
    protected GoogleCertificatesApiStub()
    {
        super(null, 0);
    }

    public static final int DEFAULT_SESSION_ID;

    static
    {
        DEFAULT_SESSION_ID = 0;
    }
}
