package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * An address of ScanResults: type 1, lines 2.
 */
public final class ExtraRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ExtraRecord> CREATOR = new ExtraRecordCreator();

    public final int type;
    public final String[] lines;

    public ExtraRecord(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        // header of field 1 with a four-byte payload
        dest.writeInt(262145);
        dest.writeInt(type);
        ParcelWriter.writeStringArray(dest, 2, lines, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
