/*
 * Reads a TextBundle back from a Parcel by looping over field headers up to the end position,
 * keeping strings for ids 1 to 7 and routing every other id to the default branch.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        // A field absent from the parcel leaves its variable null, and a repeated id overwrites
        // the earlier value, so the last one wins.
        while (in.dataPosition() < end) {
            int head = in.readInt();
            // The (char) cast keeps only the low 16 bits: a head of n × 65536 + 3 selects case 3
            // whatever size n the high half carries.
            switch ((char) head) {
                case 1:
                    first = SafeParcelReader.e(in, head);
                    break;
                case 2:
                    second = SafeParcelReader.e(in, head);
                    break;
                case 3:
                    third = SafeParcelReader.e(in, head);
                    break;
                case 4:
                    fourth = SafeParcelReader.e(in, head);
                    break;
                case 5:
                    fifth = SafeParcelReader.e(in, head);
                    break;
                case 6:
                    sixth = SafeParcelReader.e(in, head);
                    break;
                case 7:
                    seventh = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        // Arguments follow field-id order, first through seventh.
        return new TextBundle(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextBundle[size];
    }
}
