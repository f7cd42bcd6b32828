package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads TextRecord: title 2, subtitle 3 and score 4.
 */
public final class TextRecordCreator implements Parcelable.Creator<TextRecord> {
    @Override
    public final TextRecord createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        String title = null;
        String subtitle = null;
        int score = 0;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 2:
                    title = SafeParcelReader.e(in, head);
                    break;
                case 3:
                    subtitle = SafeParcelReader.e(in, head);
                    break;
                case 4:
                    score = SafeParcelReader.n(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new TextRecord(title, subtitle, score);
    }

    @Override
    public final TextRecord[] newArray(int size) {
        return new TextRecord[size];
    }
}
