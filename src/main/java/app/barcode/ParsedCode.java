package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * A number with its type: type 1, number 2.
 */
public final class ParsedCode extends AbstractParcelable {
    public static final Parcelable.Creator<ParsedCode> CREATOR = new TwoFieldCreator();

    public final int type;
    public final String number;

    public ParsedCode(int type, String number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        // header of field 1 with a four-byte payload
        dest.writeInt(262145);
        dest.writeInt(type);
        ParcelWriter.writeString(dest, 2, number, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
