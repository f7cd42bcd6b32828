/*
 * Carries two immutable strings, name and value, and writes them as parcel fields 1 and 2;
 * TwoStringCreator is its CREATOR.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class LinkRecord extends AbstractParcelable {

    public static final Parcelable.Creator<LinkRecord> CREATOR = new TwoStringCreator();

    public final String name;
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both strings must be written after this header and before finishHeader receives t.
        int t = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.finishHeader(parcel, t);
    }

    public LinkRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
