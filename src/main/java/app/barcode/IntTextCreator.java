package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads IntTextParcel: type 1, then the Strings 2 to 4.
 */
public final class IntTextCreator implements Parcelable.Creator<IntTextParcel> {
    @Override
    public final IntTextParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        int type = 0;
        String title = null;
        String subtitle = null;
        String url = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    type = SafeParcelReader.n(in, head);
                    break;
                case 2:
                    title = SafeParcelReader.e(in, head);
                    break;
                case 3:
                    subtitle = SafeParcelReader.e(in, head);
                    break;
                case 4:
                    url = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new IntTextParcel(type, title, subtitle, url);
    }

    @Override
    public final IntTextParcel[] newArray(int size) {
        return new IntTextParcel[size];
    }
}
