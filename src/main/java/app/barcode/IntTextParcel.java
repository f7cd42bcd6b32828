/*
 * Writes an int type and three strings into a Parcel as fields 1 to 4, between writeHeader and
 * finishHeader. Android unparcels it through CREATOR, whose reader has to expect the same ids.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class IntTextParcel extends AbstractParcelable {
    public static final Parcelable.Creator<IntTextParcel> CREATOR = new IntTextCreator();

    public final int type;

    public final String title;

    public final String subtitle;

    public final String url;

    public IntTextParcel(int type,
                   String title,
                   String subtitle,
                   String url) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.writeHeader(dest, 20293);
        int type = this.type;
        // 262145 is 4 × 65536 + 1: field id 1 sits in the low 16 bits and the int's 4 bytes sit
        // above. It is written by hand just before the value.
        dest.writeInt(262145);
        dest.writeInt(type);
        ParcelWriter.writeString(dest, 2, this.title, false);
        ParcelWriter.writeString(dest, 3, this.subtitle, false);
        ParcelWriter.writeString(dest, 4, this.url, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
