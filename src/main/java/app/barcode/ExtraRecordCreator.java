package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads ExtraRecord: type 1 and the lines 2.
 */
public final class ExtraRecordCreator implements Parcelable.Creator<ExtraRecord> {
    @Override
    public final ExtraRecord createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        int type = 0;
        String[] lines = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 1:
                    type = SafeParcelReader.n(in, head);
                    break;
                case 2:
                    lines = SafeParcelReader.createStringArray(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new ExtraRecord(type, lines);
    }

    @Override
    public final ExtraRecord[] newArray(int size) {
        return new ExtraRecord[size];
    }
}
