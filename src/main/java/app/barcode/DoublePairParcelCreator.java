package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads DoublePairParcel: latitude 1 and longitude 2.
 */
public final class DoublePairParcelCreator implements Parcelable.Creator<DoublePairParcel> {
    @Override
    public final DoublePairParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    latitude = SafeParcelReader.l(in, head);
                    break;
                case 2:
                    longitude = SafeParcelReader.l(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new DoublePairParcel(latitude, longitude);
    }

    @Override
    public final DoublePairParcel[] newArray(int size) {
        return new DoublePairParcel[size];
    }
}
