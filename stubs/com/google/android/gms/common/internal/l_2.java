// Stand-in for Play services' post-init message of a BaseGmsClient.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class l_2 {
    public final a_2 client;
    public final int statusCode;
    public final IBinder service;
    public final Bundle extras;

    public l_2(a_2 client, int statusCode, IBinder service, Bundle extras) {
        this.client = client;
        this.statusCode = statusCode;
        this.service = service;
        this.extras = extras;
    }
}
