/*
 * Rebuilds a ScanResult from a Parcel in the safe-parcel layout. The low 16 bits of each int
 * header select the field: ids 1 to 5 are read as strings, and ids 6 and 7 as FrameSettings.
 * Reading continues until the data position reaches the end value.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.FrameSettings;
import app.barcode.ScanResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenFieldCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        // These are filled from ids 6 and 7 but passed after the five strings, so constructor
        // order differs from declaration order.
        FrameSettings parcelValue = null;
        FrameSettings parcelValue2 = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A header of 0x00100006 masks to 6 and fills parcelValue.
            switch (65535 & header) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    parcelValue = SafeParcelReader.createParcelable(parcel, header, FrameSettings.CREATOR);
                    break;
                case 7:
                    parcelValue2 = SafeParcelReader.createParcelable(parcel, header, FrameSettings.CREATOR);
                    break;
                default:
                    // Other ids go to q with their header and set nothing.
                    SafeParcelReader.q(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        // Any field absent from the parcel reaches the constructor as null.
        return new ScanResult(str, str2, str3, str4, str5, parcelValue, parcelValue2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScanResult[i];
    }
}
