package gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * One binding to a service and the connections that share it; it passes the service on to each.
 */
public final class ConnectionStatus implements ServiceConnection {
    public final Map<ServiceConnection, ServiceConnection> connections = new HashMap<>();
    public boolean bound;
    public ComponentName name;
    public IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        this.name = name;
        this.binder = binder;
        for (ServiceConnection connection : connections.values()) {
            connection.onServiceConnected(name, binder);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
        for (ServiceConnection connection : connections.values()) {
            connection.onServiceDisconnected(name);
        }
    }
}
