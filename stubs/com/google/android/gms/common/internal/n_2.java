// Stand-in for Play services' GmsClientSupervisor: one binding per service config, shared by its
// connections and unbound a while after the last one leaves.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;

import gms.client.ConnectionManager;
import gms.client.ConnectionStatus;
import gms.client.ServiceConfig;

public final class n_2 extends ConnectionManager {
    public final Context context;
    public final HashMap<ServiceConfig, ConnectionStatus> c = new HashMap<>();
    public final Handler e;
    public final long g = 5000L;

    public n_2(Context context) {
        this.context = context;
        this.e = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0) {
                synchronized (c) {
                    ServiceConfig config = (ServiceConfig) msg.obj;
                    ConnectionStatus status = c.get(config);
                    if (status != null && status.connections.isEmpty()) {
                        context.unbindService(status);
                        c.remove(config);
                    }
                }
            }
            return true;
        });
    }

    @Override
    public boolean bindService(ServiceConfig config, ServiceConnection serviceConnection, String s) {
        synchronized (c) {
            ConnectionStatus status = c.get(config);
            if (status == null) {
                status = new ConnectionStatus();
                c.put(config, status);
                Intent intent = new Intent(config.action).setPackage(config.packageName);
                status.bound = context.bindService(intent, status, Context.BIND_AUTO_CREATE);
            } else if (status.binder != null) {
                serviceConnection.onServiceConnected(status.name, status.binder);
            }
            status.connections.put(serviceConnection, serviceConnection);
            e.removeMessages(0, config);
            return status.bound;
        }
    }
}
