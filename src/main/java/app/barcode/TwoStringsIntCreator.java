/*
 * Reads a CountedRecord back from a Parcel. It loops over field headers until dataPosition reaches
 * v and dispatches on each header's id.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a CountedRecord. A missing id leaves its string null or type 0.
 */
public final class TwoStringsIntCreator implements Parcelable.Creator<CountedRecord> {

        @Override
        public final CountedRecord createFromParcel(Parcel parcel) {
            int v = SafeParcelReader.r(parcel);
            String title = null;
            int type = 0;
            String number = null;
            while (parcel.dataPosition() < v) {
                int header = parcel.readInt();
                // The low 16 bits pick the field: 1 is title, 2 is number and 3 is type. A header
                // of 65539, which is 65536 + 3, yields 3 and so sets type. A later duplicate
                // overwrites an earlier one.
                switch ((char)header) {
                    case (char)1:
                        title = SafeParcelReader.e(parcel, header);
                        break;
                    case (char)2:
                        number = SafeParcelReader.e(parcel, header);
                        break;
                    case (char)3:
                        type = SafeParcelReader.n(parcel, header);
                        break;
                    default:
                        SafeParcelReader.q(parcel, header);
                        break;
                }
            }
            SafeParcelReader.j(parcel, v);
            // Arguments follow id order: title (1), number (2), type (3).
            return new CountedRecord(title, number, type);
        }

        @Override
        public final CountedRecord[] newArray(int size) {
            return new CountedRecord[size];
        }
    }
