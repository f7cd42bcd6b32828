/*
 * Builds a ParsedCode from a Parcel by scanning headers until the end position: id 1 gives the
 * int, id 2 the string, and anything else goes to the default branch.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwoFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        // Defaults when a field is missing: 0 for the number, null for the text; a repeated id
        // keeps the last value read.
        int number = 0;
        String text = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    number = SafeParcelReader.n(in, head);
                    break;
                case 2:
                    text = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new ParsedCode(number, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParsedCode[size];
    }
}
