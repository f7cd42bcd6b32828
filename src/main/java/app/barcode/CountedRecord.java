/*
 * Carries a name, a value and a count, and writes them as parcel fields 1, 2 and 3;
 * TwoStringsIntCreator is its CREATOR.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class CountedRecord extends AbstractParcelable {

    public static final Parcelable.Creator<CountedRecord> CREATOR = new TwoStringsIntCreator();

    public final String name;
    public final String value;
    public final int count;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int t = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        // header of field 3 with a four-byte payload
        parcel.writeInt(262147);
        // 262147 above is 4 × 65536 + 3, the int's four bytes over field number 3.
        parcel.writeInt(this.count);
        // finishHeader takes the t from writeHeader and closes the record after the last field.
        ParcelWriter.finishHeader(parcel, t);
    }

    public CountedRecord(String name, String value, int count) {
        this.name = name;
        this.value = value;
        this.count = count;
    }
}
