/*
 * Rebuilds a BarcodeResult2 from a parcel: it reads the value r, then loops, reading one int
 * header at a time, picking the field by the header's number and storing what the matching
 * SafeParcelReader call returns in a local. Cases 2 to 18 mirror the numbers
 * BarcodeResult2.writeToParcel writes, so a number changed on one side must change on the other.
 * Locals start at null, 0, false or 0.0, and the result keeps that value for any field the parcel
 * lacks.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BarcodeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs while the data position stays under r, and r is passed again to j
        // once the loop ends.
        int r = SafeParcelReader.r(parcel);
        int i = 0;
        int i3 = 0;
        boolean enabled = false;
        String str = null;
        String str2 = null;
        Point[] points = null;
        IntTextParcel parcelable = null;
        ParsedCode parcelable2 = null;
        StringPairParcelable parcelable3 = null;
        TextRecord parcelable4 = null;
        LinkRecord parcelable5 = null;
        DoublePairParcel parcelable6 = null;
        CompositeParcelable parcelable7 = null;
        ScanResults parcelable8 = null;
        TextFieldsParcel parcelable9 = null;
        byte[] byteArray = null;
        double ratio = 0.0d;
        while (parcel.dataPosition() < r) {
            int f = parcel.readInt();
            // The cast keeps the low 16 bits of the header, so 262146 from the writer selects case
            // 2.
            switch ((char) f) {
                case 2:
                    i = SafeParcelReader.n(parcel, f);
                    break;
                case 3:
                    str = SafeParcelReader.e(parcel, f);
                    break;
                case 4:
                    str2 = SafeParcelReader.e(parcel, f);
                    break;
                case 5:
                    i3 = SafeParcelReader.n(parcel, f);
                    break;
                case 6:
                    points = SafeParcelReader.h(parcel, f, Point.CREATOR);
                    break;
                case 7:
                    parcelable = SafeParcelReader.d(parcel, f, IntTextParcel.CREATOR);
                    break;
                // '\b' is 8; the character labels that follow are 9, 10, 12 and 13, in the same
                // run as the numeric ones.
                case '\b':
                    parcelable2 = SafeParcelReader.d(parcel, f, ParsedCode.CREATOR);
                    break;
                case '\t':
                    parcelable3 = SafeParcelReader.d(parcel, f, StringPairParcelable.CREATOR);
                    break;
                case '\n':
                    parcelable4 = SafeParcelReader.d(parcel, f, TextRecord.CREATOR);
                    break;
                case 11:
                    parcelable5 = SafeParcelReader.d(parcel, f, LinkRecord.CREATOR);
                    break;
                case '\f':
                    parcelable6 = SafeParcelReader.d(parcel, f, DoublePairParcel.CREATOR);
                    break;
                case '\r':
                    parcelable7 = SafeParcelReader.d(parcel, f, CompositeParcelable.CREATOR);
                    break;
                case 14:
                    parcelable8 = SafeParcelReader.d(parcel, f, ScanResults.CREATOR);
                    break;
                case 15:
                    parcelable9 = SafeParcelReader.d(parcel, f, TextFieldsParcel.CREATOR);
                    break;
                case 16:
                    byteArray = SafeParcelReader.b(parcel, f);
                    break;
                case 17:
                    enabled = SafeParcelReader.k(parcel, f);
                    break;
                case 18:
                    ratio = SafeParcelReader.l(parcel, f);
                    break;
                // Field numbers without a case, such as 1 or 19, go to q and set no local.
                default:
                    SafeParcelReader.q(parcel, f);
                    break;
            }
        }
        SafeParcelReader.j(parcel, r);
        // Arguments go in field-number order 2 to 18, matching the constructor's parameter order.
        return new BarcodeResult2(i, str, str2, i3, points, parcelable, parcelable2, parcelable3, parcelable4, parcelable5, parcelable6, parcelable7, parcelable8, parcelable9, byteArray, enabled, ratio);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array has length i and holds only nulls until the caller fills it.
        return new BarcodeResult2[i];
    }
}
