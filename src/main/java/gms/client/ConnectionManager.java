/*
 * Process-wide binding registry. getInstance lazily creates a single n_2 on the application
 * context under a static lock. unbindService casts itself to n_2, locks that object's field c and
 * looks up the connection status for the config. It removes the caller's connection and, once none
 * are left, posts a delayed message through e.
 */
package gms.client;

import android.content.Context;
import android.content.ServiceConnection;

import androidx.annotation.RecentlyNonNull;

public abstract class ConnectionManager
{
    public ConnectionManager()
    {
    }

    @RecentlyNonNull
    public static ConnectionManager getInstance(@RecentlyNonNull final Context context)
    {
        // The static lock makes concurrent first calls create only one instance, and storing the
        // application context keeps the singleton from holding on to the caller's context.
        synchronized (lock)
        {
            if (instance == null)
            {
                instance = new com.google.android.gms.common.internal.n_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void unbindService(@RecentlyNonNull final String s, @RecentlyNonNull final String s2, final int n, @RecentlyNonNull final ServiceConnection serviceConnection, @RecentlyNonNull final String s3, final boolean b)
    {
        ServiceConfig config = new ServiceConfig(s, s2, n, b);
        // Any other subclass makes this cast throw ClassCastException.
        final com.google.android.gms.common.internal.n_2 manager = (com.google.android.gms.common.internal.n_2) this;
        synchronized (manager.c)
        {
            final ConnectionStatus status = manager.c.get(config);
            // A missing status means nothing is recorded for this config, and the call fails
            // rather than being ignored.
            if (status == null)
            {
                final String valueOf = String.valueOf(config);
                // The capacity 50 is exactly the length of the fixed prefix appended next, so the
                // builder never grows.
                final StringBuilder sb = new StringBuilder(50 + valueOf.length());
                sb.append("Nonexistent connection status for service config: ");
                sb.append(valueOf);
                throw new IllegalStateException(sb.toString());
            }
            // Unbinding a connection a second time also fails here, because the first call already
            // removed it.
            if (!status.connections.containsKey(serviceConnection))
            {
                final String valueOf2 = String.valueOf(config);
                // The capacity 76 is the length of the fixed prefix, including its two double
                // spaces.
                final StringBuilder sb2 = new StringBuilder(76 + valueOf2.length());
                sb2.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
                sb2.append(valueOf2);
                throw new IllegalStateException(sb2.toString());
            }
            status.connections.remove(serviceConnection);
            // Only removing the last connection for a config posts message 0 with that config,
            // delayed by g.
            if (status.connections.isEmpty())
            {
                manager.e.sendMessageDelayed(manager.e.obtainMessage(0, config), manager.g);
            }
        }
    }

    /**
     * unbindService needs an earlier bind with the same four config values and the same connection
     * object.
     */
    public abstract boolean bindService(ServiceConfig config, ServiceConnection serviceConnection, String s);

    public static ConnectionManager instance;
    public static final Object lock;

    static
    {
        lock = new Object();
    }
}
