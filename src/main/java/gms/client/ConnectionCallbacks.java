/*
 * Keeps the service and client id for one pending request. When onPostInitComplete runs, it posts
 * message 1 to the service's handler, carrying the client id and an l_2 built from the given code,
 * binder and bundle. It then nulls the service field, which is the value checked on its first
 * line.
 */
package gms.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

public final class ConnectionCallbacks extends ConfigBuilt
{
    public final void onPostInitComplete(final int n, final IBinder binder, final Bundle bundle)
    {
        com.google.android.gms.common.internal.d_2.i(this.service, "onPostInitComplete can be called only once per call to getRemoteService");
        final com.google.android.gms.common.internal.a_2 service = this.service;
        final int clientId = this.clientId;
        final Handler handler = service.f;
        // arg1 carries clientId and arg2 is fixed at -1.
        handler.sendMessage(handler.obtainMessage(1, clientId, -1, new com.google.android.gms.common.internal.l_2(service, n, binder, bundle)));
        // Cleared only after the message is built, and the message uses the local copy, so nulling
        // the field does not affect what is posted.
        this.service = null;
    }

    public ConnectionCallbacks(final com.google.android.gms.common.internal.a_2 service, final int clientId)
    {
        this.service = service;
        this.clientId = clientId;
    }

    public com.google.android.gms.common.internal.a_2 service;
    public final int clientId;
}
