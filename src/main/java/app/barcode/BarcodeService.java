/*
 * One remote call: a wrapped request and a callback in, a ResponseHolder out.
 */
package app.barcode;

import android.os.IInterface;
import android.os.RemoteException;

public interface BarcodeService extends IInterface {
    ResponseHolder requestInfo(wrapper.ObjectWrapper request, ResultCallback callback) throws RemoteException;
}
