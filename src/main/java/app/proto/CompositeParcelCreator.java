/*
 * Rebuilds a ScanResults from a Parcel in the safe-parcel layout. Each loop pass reads one int
 * header, and the header's low 16 bits choose which of seven local slots the next value is read
 * into. When the loop has reached the end position, the slots are passed to the ScanResults
 * constructor in id order, 1 through 7.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.ExtraRecord;
import app.barcode.IntTextParcel;
import app.barcode.ParsedCode;
import app.barcode.ScanResults;
import app.barcode.TextBundle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CompositeParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs only while dataPosition is below this value, so it bounds how far fields
        // are read.
        int end = SafeParcelReader.r(parcel);
        TextBundle head = null;
        String str = null;
        String str2 = null;
        ParsedCode[] items = null;
        IntTextParcel[] entries = null;
        String[] strArr = null;
        ExtraRecord[] deviceInfoArr = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field: a header of 0x00100004 has id 4 and fills
            // items.
            switch (65535 & header) {
                case 1:
                    head = SafeParcelReader.createParcelable(parcel, header, TextBundle.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    items = SafeParcelReader.createTypedArray(parcel, header, ParsedCode.CREATOR);
                    break;
                case 5:
                    entries = SafeParcelReader.createTypedArray(parcel, header, IntTextParcel.CREATOR);
                    break;
                case 6:
                    strArr = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    deviceInfoArr = SafeParcelReader.createTypedArray(parcel, header, ExtraRecord.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 7 go to q with their header and are not stored, so they
                    // change no slot.
                    SafeParcelReader.q(parcel, header);
                    break;
            }
        }
        SafeParcelReader.j(parcel, end);
        // Any id that never appeared leaves its slot null in the result.
        return new ScanResults(head, str, str2, items, entries, strArr, deviceInfoArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScanResults[i];
    }
}
