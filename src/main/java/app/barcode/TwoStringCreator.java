/*
 * Scans a Parcel's field headers up to the end position and feeds the strings it finds into a
 * LinkRecord; newArray makes LinkRecord arrays of the requested size.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a LinkRecord from string fields 1 and 2.
 */
public final class TwoStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        String first = null;
        String second = null;
        // Missing ids leave null, repeats keep the last value, and ids other than 1 and 2 take the
        // default branch.
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    first = SafeParcelReader.e(in, head);
                    break;
                case 2:
                    second = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new LinkRecord(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LinkRecord[size];
    }
}
