package gms.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callbacks a service broker answers getService through.
 */
public interface SessionCrypto extends IInterface {
    void onPostInitComplete(int statusCode, IBinder binder, Bundle bundle);
}
