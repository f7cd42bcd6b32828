/*
 * Rebuilds a ParcelValue from a Parcel by reading fields tagged with ids 2 through 6 into locals,
 * then passing them to the constructor in id order.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        int field6 = 0;
        long field5 = 0;

        int field4 = 0;
        int field3 = 0;
        int field2 = 0;
        // Fields are read by their id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00080005 takes case 5.
            switch ((char) readInt) {
                case 2:
                    field2 = SafeParcelReader.n(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.n(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.n(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.o(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.n(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.q(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.j(parcel, end);
        // Ids missing from the parcel leave their field at 0, and a repeated id keeps the last
        // value read.
        return new ParcelValue(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element starts as null.
        return new ParcelValue[size];
    }
}
