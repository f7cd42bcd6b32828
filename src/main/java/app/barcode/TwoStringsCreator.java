/*
 * Reads a LinkRecord back from a Parcel. It loops over field headers until dataPosition reaches
 * the bound v and dispatches on the id in each header.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a LinkRecord field by field. Any id the parcel lacks leaves that string null.
 */
public final class TwoStringsCreator implements Parcelable.Creator<LinkRecord> {
        @Override
        public final LinkRecord createFromParcel(Parcel parcel) {
            int v = SafeParcelReader.r(parcel);
            String first = null;
            String second = null;
            while (parcel.dataPosition() < v) {
                int header = parcel.readInt();
                // (char)header keeps the low 16 bits as the id: header 65538 gives 2, so its
                // string goes to second. A repeated id overwrites the earlier value.
                switch ((char)header) {
                    case (char)1:
                        first = SafeParcelReader.e(parcel, header);
                        break;
                    case (char)2:
                        second = SafeParcelReader.e(parcel, header);
                        break;
                    default:
                        SafeParcelReader.q(parcel, header);
                        break;
                }
            }
            SafeParcelReader.j(parcel, v);
            return new LinkRecord(first, second);
        }

        @Override
        public final LinkRecord[] newArray(int size) {
            // Returns an array of nulls. A negative size throws NegativeArraySizeException.
            return new LinkRecord[size];
        }
    }
