/*
 * A pair of strings written to a Parcel as field 2 (first) and field 3 (second) in one headed
 * record.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

/**
 * 字符串对
 */
public final class StringPairParcelable extends AbstractParcelable {
    /**
     * TextPairCreator reads field 2 into first and field 3 into second, matching writeToParcel.
     */
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new TextPairCreator();

    public String first;
    public String second;

    public StringPairParcelable() {
    }

    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishHeader after both strings are
        // written.
        int start = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first, false);
        ParcelWriter.writeString(parcel, 3, this.second, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
