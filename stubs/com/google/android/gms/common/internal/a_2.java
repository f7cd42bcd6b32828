// Stand-in for Play services' BaseGmsClient: its main-thread handler and its listener list.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public abstract class a_2 {
    public final Handler f;
    public final ArrayList<Object> l = new ArrayList<>();

    protected a_2(Looper looper) {
        this.f = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && msg.obj instanceof l_2) {
                    l_2 init = (l_2) msg.obj;
                    onPostInit(init.statusCode, init.service, init.extras);
                }
            }
        };
    }

    // The remote service answered getService: its status, binder and extras.
    protected abstract void onPostInit(int statusCode, IBinder service, Bundle extras);
}
