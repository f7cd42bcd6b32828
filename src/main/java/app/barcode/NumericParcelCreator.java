package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads NumericParcel: ints 1 to 4 and the timestamp 5.
 */
public final class NumericParcelCreator implements Parcelable.Creator<NumericParcel> {
    @Override
    public final NumericParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        long timestamp = 0L;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    left = SafeParcelReader.n(in, head);
                    break;
                case 2:
                    top = SafeParcelReader.n(in, head);
                    break;
                case 3:
                    right = SafeParcelReader.n(in, head);
                    break;
                case 4:
                    bottom = SafeParcelReader.n(in, head);
                    break;
                case 5:
                    timestamp = SafeParcelReader.o(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new NumericParcel(left, top, right, bottom, timestamp);
    }

    @Override
    public final NumericParcel[] newArray(int size) {
        return new NumericParcel[size];
    }
}
