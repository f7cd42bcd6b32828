package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads CompositeParcelable: Strings 2 to 6, then the two MixedParcelData 7 and 8.
 */
public final class CompositeParcelableCreator implements Parcelable.Creator<CompositeParcelable> {
    @Override
    public final CompositeParcelable createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        String stringA = null;
        String stringB = null;
        String stringC = null;
        String stringD = null;
        String stringE = null;
        MixedParcelData firstPart = null;
        MixedParcelData secondPart = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 2:
                    stringA = SafeParcelReader.e(in, head);
                    break;
                case 3:
                    stringB = SafeParcelReader.e(in, head);
                    break;
                case 4:
                    stringC = SafeParcelReader.e(in, head);
                    break;
                case 5:
                    stringD = SafeParcelReader.e(in, head);
                    break;
                case 6:
                    stringE = SafeParcelReader.e(in, head);
                    break;
                case 7:
                    firstPart = SafeParcelReader.d(in, head, MixedParcelData.CREATOR);
                    break;
                case 8:
                    secondPart = SafeParcelReader.d(in, head, MixedParcelData.CREATOR);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new CompositeParcelable(stringA, stringB, stringC, stringD, stringE, firstPart, secondPart);
    }

    @Override
    public final CompositeParcelable[] newArray(int size) {
        return new CompositeParcelable[size];
    }
}
