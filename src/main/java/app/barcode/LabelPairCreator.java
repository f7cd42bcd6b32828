/*
 * Rebuilds a StringPairParcelable from a Parcel. Field 2 goes to the first string and field 3 to
 * the second, other fields are skipped, and missing fields stay null.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.r(parcel);
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                str2 = SafeParcelReader.e(parcel, header);
            } else if (c != 3) {
                SafeParcelReader.q(parcel, header);
            } else {
                str = SafeParcelReader.e(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        // Field 2 is passed first, matching StringPairParcelable.writeToParcel, which writes first
        // as id 2 and second as id 3.
        return new StringPairParcelable(str2, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
