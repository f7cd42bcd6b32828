/*
 * Holds five strings and two MixedParcelData parts and writes them to a Parcel as one headed
 * record. The strings use field ids 2 to 6 and the two parts use ids 7 and 8.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

/**
 * 复合字段对象
 */
public final class CompositeParcelable extends AbstractParcelable {
    /**
     * Any reader of this record must map field ids 2 to 8 back to the same fields that
     * writeToParcel below writes.
     */
    public static final Parcelable.Creator<CompositeParcelable> CREATOR = new CompositeParcelableCreator();

    public String stringA;
    public String stringB;
    public String stringC;
    public String stringD;
    public String stringE;
    public MixedParcelData firstPart;
    public MixedParcelData secondPart;

    public CompositeParcelable() {
    }

    public CompositeParcelable(String stringA, String stringB, String stringC, String stringD, String stringE, MixedParcelData firstPart, MixedParcelData secondPart) {
        this.stringA = stringA;
        this.stringB = stringB;
        this.stringC = stringC;
        this.stringD = stringD;
        this.stringE = stringE;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishHeader only after every field is
        // written, so that all fields fall inside this record.
        int start = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.stringA, false);
        ParcelWriter.writeString(parcel, 3, this.stringB, false);
        ParcelWriter.writeString(parcel, 4, this.stringC, false);
        ParcelWriter.writeString(parcel, 5, this.stringD, false);
        ParcelWriter.writeString(parcel, 6, this.stringE, false);
        // The caller's flags are passed on to the nested part, so both parts are written with the
        // same flags as this object.
        ParcelWriter.writeParcelable(parcel, 7, this.firstPart, flags, false);
        ParcelWriter.writeParcelable(parcel, 8, this.secondPart, flags, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
