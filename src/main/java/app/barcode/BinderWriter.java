/*
 * Writes an IInterface's binder to a parcel as a strong binder, writing null when the interface
 * itself is null.
 */
package app.barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BinderWriter {

    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        IBinder binder = null;
        if (iInterface != null) {
            binder = iInterface.asBinder();
        }
        parcel.writeStrongBinder(binder);
    }

    static {
        BinderWriter.class.getClassLoader();
    }
}
