/*
 * Rebuilds a ParsedCode from a Parcel. It reads field headers until the record's end position,
 * takes field 2 as the int and field 3 as the string, and skips every other field. Fields that are
 * absent keep 0 and null.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int number = 0;
        String str = null;
        int end = SafeParcelReader.r(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; for
            // example, 0x00040002 gives id 2.
            char c = (char) header;
            if (c == 2) {
                number = SafeParcelReader.n(parcel, header);
            } else if (c != 3) {
                SafeParcelReader.q(parcel, header);
            } else {
                str = SafeParcelReader.e(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new ParsedCode(number, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParsedCode[size];
    }
}
