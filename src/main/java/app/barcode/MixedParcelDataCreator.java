package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads MixedParcelData: ints 2 to 7, the flag 8 and the label 9.
 */
public final class MixedParcelDataCreator implements Parcelable.Creator<MixedParcelData> {
    @Override
    public final MixedParcelData createFromParcel(Parcel in) {
        int end = SafeParcelReader.r(in);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        int fifthInt = 0;
        int sixthInt = 0;
        boolean flag = false;
        String label = null;
        while (in.dataPosition() < end) {
            int head = in.readInt();
            switch ((char) head) {
                case 2:
                    firstInt = SafeParcelReader.n(in, head);
                    break;
                case 3:
                    secondInt = SafeParcelReader.n(in, head);
                    break;
                case 4:
                    thirdInt = SafeParcelReader.n(in, head);
                    break;
                case 5:
                    fourthInt = SafeParcelReader.n(in, head);
                    break;
                case 6:
                    fifthInt = SafeParcelReader.n(in, head);
                    break;
                case 7:
                    sixthInt = SafeParcelReader.n(in, head);
                    break;
                case 8:
                    flag = SafeParcelReader.k(in, head);
                    break;
                case 9:
                    label = SafeParcelReader.e(in, head);
                    break;
                default:
                    SafeParcelReader.q(in, head);
                    break;
            }
        }
        SafeParcelReader.j(in, end);
        return new MixedParcelData(firstInt, secondInt, thirdInt, fourthInt, fifthInt, sixthInt, flag, label);
    }

    @Override
    public final MixedParcelData[] newArray(int size) {
        return new MixedParcelData[size];
    }
}
